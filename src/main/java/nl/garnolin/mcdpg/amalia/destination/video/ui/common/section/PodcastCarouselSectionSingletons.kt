/*
 * Keeps one shared composable lambda that renders PodcastCarouselSection with the sample data from
 * getPreviewPodcastCarouselData.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewPodcastCarouselData

@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$PodcastCarouselSectionKt` {
    /**
     * The second argument takes two values and ignores both, so nothing the section passes through
     * it has any effect.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PodcastCarouselSection(getPreviewPodcastCarouselData(), { _, _ -> Unit })
    }
}
