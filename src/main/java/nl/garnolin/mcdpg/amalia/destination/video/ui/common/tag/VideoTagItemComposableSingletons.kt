package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoCommonMockData

object VideoTagItemComposableSingletons {
    /**
     * first() throws NoSuchElementException if the mock tag list is empty, so this preview needs
     * at least one tag.
     */
    internal val lambda1: @Composable () -> Unit = {
        // Preview item for the first mock tag; clicks are ignored
        VideoTagItem(VideoCommonMockData.tags.first(), {})
    }
}
