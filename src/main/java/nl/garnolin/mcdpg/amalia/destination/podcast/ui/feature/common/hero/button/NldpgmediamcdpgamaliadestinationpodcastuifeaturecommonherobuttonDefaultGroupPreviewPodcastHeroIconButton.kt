/*
 * Registers the icon-button preview with the Showkase component browser as one
 * ShowkaseBrowserComponent value whose component lambda renders PreviewPodcastHeroIconButton.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins the package, group and preview name, which sets it apart from the primary-button
 * entry registered beside it.
 */
public val nldpgmediamcdpgamaliadestinationpodcastuifeaturecommonherobuttonDefaultGroupPreviewPodcastHeroIconButton: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button_null_DefaultGroup_PreviewPodcastHeroIconButton_0_null",
  group = "Default Group",
  componentName = "PreviewPodcastHeroIconButton",
  componentKDoc = "",
  component = @Composable { PreviewPodcastHeroIconButton() },
  isDefaultStyle = false,
)
