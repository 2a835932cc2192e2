/*
 * Lays out the video shows page as a toolbar above a body chosen by the page state, with a
 * pull-to-refresh indicator overlaid at the top. Loading shows a skeleton. Content shows the page
 * data with the pull gesture attached. Any other state leaves only the toolbar. The preview
 * function renders an empty preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Preview
@Composable
internal fun PreviewShowsPageContent() {
    // The body is empty, so the preview shows only what VideoDestinationPreview draws itself.
    VideoDestinationPreview {
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VideoShowsPageContent(
    state: VideoShowsPageState,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pull state and the indicator below both read state.isRefreshing(), so the gesture and
    // the spinner agree on whether a refresh is running.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isRefreshing(), onRefresh = { onRefresh() })
    // The Box lets the indicator stack over the column. Because the indicator is drawn after the
    // column, it sits on top.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VideoShowsPageToolbar(state, onBackClick, Modifier.fillMaxWidth())
            // weight(1F) makes the body fill the height left below the toolbar. Only Content gets
            // pullRefresh, so a refresh can be started by pulling only while content is shown.
            when (state) {
                is VideoShowsPageState.Loading -> VideoShowsPageSkeleton(modifier = Modifier.fillMaxSize().weight(1F))
                is VideoShowsPageState.Content -> VideoDestinationContent(
                    pageData = state.pageData,
                    onLinkClick = onLinkClick,
                    modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize().weight(1F),)
                else -> Unit
            }
        }

        // Aligned to TopCenter, so the indicator sits at the top of the Box, over the toolbar.
        PullRefreshIndicator(
            refreshing = state.isRefreshing(),
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
