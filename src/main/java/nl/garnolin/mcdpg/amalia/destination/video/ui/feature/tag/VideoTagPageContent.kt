/*
 * Lays out a tag page as a video content grid with a toolbar pinned to the top centre over it. One
 * nested scroll connection is attached to the grid and also passed to the toolbar, so the toolbar
 * can follow the grid's scrolling. Clicks from the grid reach onLinkClick with their tracking
 * data. Clicks from the toolbar reach it with null instead.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.rememberObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Composable
internal fun VideoTagPageContent(state: VideoTagPageState, onBackClick: () -> Unit, onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit, modifier: Modifier = Modifier) {
    val scrollState = rememberLazyGridState()
    // Remembered so that the grid and the toolbar keep sharing the same connection across
    // recompositions.
    val connection = rememberObservableScrollConnection()
    Box(modifier) {
        when (state) {
            is VideoTagPageState.Loading -> VideoTagPageSkeleton()
            is VideoTagPageState.Content -> VideoDestinationContent(
                pageData = state.pageData,
                onLinkClick = onLinkClick,
                modifier = Modifier.nestedScroll(connection),
                lazyGridState = scrollState
            )
            else -> {}
        }
        // Declared after the grid inside the Box, so it is drawn on top of it. Toolbar clicks have
        // no ItemClickData, so null is passed.
        VideoTagPageToolbar(
            state = state,
            scrollObserver = connection,
            onBackClick = onBackClick,
            onLinkClick = { onLinkClick(it, null) },
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun PreviewTagPageContent() {
    VideoDestinationPreview {
        // Uses the Loading state, so the preview shows the skeleton under the toolbar.
        VideoTagPageContent(VideoTagPageState.Loading, onBackClick = {}, onLinkClick = { _, _ -> })
    }
}
