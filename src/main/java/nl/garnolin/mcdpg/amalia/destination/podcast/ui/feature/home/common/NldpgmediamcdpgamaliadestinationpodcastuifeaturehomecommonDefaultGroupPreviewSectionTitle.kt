/*
 * Builds a list of Showkase browser entries for PreviewSectionTitle, one per theme from
 * PodcastDestinationPreviewThemeProvider, each drawing the preview with that theme.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomecommonDefaultGroupPreviewSectionTitle: List<ShowkaseBrowserComponent> =
  run {
    // The provider's values are walked once, in order, so the list order follows the provider.
    val iterator: Iterator<MCDPGPodcastDestinationThemeType> = PodcastDestinationPreviewThemeProvider().values.iterator()
    // One preview entry per theme, keyed by its index
    val sequence: Sequence<ShowkaseBrowserComponent> = iterator.asSequence().mapIndexed { index: Int, previewParam: MCDPGPodcastDestinationThemeType ->
        ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common_null_DefaultGroup_PreviewSectionTitle_0_null_" + index, "Default Group", "PreviewSectionTitle", "", @Composable {
            PreviewSectionTitle(previewParam)
          }, null, false)
      }
    // toList builds every entry once, here. Three themes give keys ending in _0, _1 and _2, and no
    // themes give an empty list.
    sequence.toList()
  }
