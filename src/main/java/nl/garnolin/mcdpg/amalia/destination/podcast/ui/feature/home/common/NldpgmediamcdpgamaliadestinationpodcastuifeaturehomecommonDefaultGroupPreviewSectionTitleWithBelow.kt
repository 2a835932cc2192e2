/*
 * Turns each theme from PodcastDestinationPreviewThemeProvider into its own Showkase browser entry
 * for PreviewSectionTitleWithBelow. All entries sit in "Default Group" with the same name and
 * distinct keys.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

public val nldpgmediamcdpgamaliadestinationpodcastuifeaturehomecommonDefaultGroupPreviewSectionTitleWithBelow: List<ShowkaseBrowserComponent> =
  run {
    // The provider's values are read once, in their given order.
    val iterator: Iterator<MCDPGPodcastDestinationThemeType> = PodcastDestinationPreviewThemeProvider().values.iterator()
    // One preview entry per theme, keyed by its index
    val sequence: Sequence<ShowkaseBrowserComponent> = iterator.asSequence().mapIndexed { index: Int, previewParam: MCDPGPodcastDestinationThemeType ->
        ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common_null_DefaultGroup_PreviewSectionTitleWithBelow_0_null_" + index, "Default Group", "PreviewSectionTitleWithBelow", "", @Composable {
            // Each lambda captures its own previewParam, so every entry draws the preview with its
            // own theme rather than the last one.
            PreviewSectionTitleWithBelow(previewParam)
          }, null, false)
      }
    sequence.toList()
  }
