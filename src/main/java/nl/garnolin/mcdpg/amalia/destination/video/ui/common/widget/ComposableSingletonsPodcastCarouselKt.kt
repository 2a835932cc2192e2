/*
 * Keeps one composable that shows PodcastCarousel filled with preview podcast data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewPodcastCarouselData

internal val podcastCarouselLambda: @Composable () -> Unit = @Composable {
    // Both callback arguments are ignored, so taps do nothing here.
    PodcastCarousel(getPreviewPodcastCarouselData(), { _, _ -> })
}
