/*
 * Registers the primary-button preview with the Showkase component browser as one
 * ShowkaseBrowserComponent value whose component lambda renders PreviewPodcastHeroPrimaryButton.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key differs from the icon-button entry only in the preview name, and both entries share the
 * "Default Group" group.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonherobuttonDefaultGroupPreviewPodcastHeroPrimaryButton: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button_null_DefaultGroup_PreviewPodcastHeroPrimaryButton_0_null",
  group = "Default Group",
  componentName = "PreviewPodcastHeroPrimaryButton",
  componentKDoc = "",
  component = @Composable { PreviewPodcastHeroPrimaryButton() },
  isDefaultStyle = false,
)
