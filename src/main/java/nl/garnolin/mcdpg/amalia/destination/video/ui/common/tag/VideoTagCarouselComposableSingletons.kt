package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoCommonMockData

object VideoTagCarouselComposableSingletons {
    /**
     * Mock tags are read on every composition, so the carousel shows whatever
     * VideoCommonMockData.tags holds at that point.
     */
    internal val lambda1: @Composable () -> Unit = {
        val tags = VideoCommonMockData.tags
        // Preview carousel with mock tags; clicks are ignored
        VideoTagCarousel(tags, {})
    }
}
