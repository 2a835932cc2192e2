/*
 * Renders a video show page: a skeleton while the state is Loading, and the page's destination
 * content once it is Content, with a toolbar and a pull-to-refresh indicator laid over it in a
 * Box. One scroll connection feeds the content's nested scroll and the toolbar, so the toolbar can
 * react to list scrolling. One pull-refresh state links the content's drag gesture to the
 * indicator. User input goes out only as VideoShowPageAction values through onAction.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.rememberObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

/**
 * Preview of the Loading state, with empty favourites and push parameters and a no-op action
 * handler.
 */
@DevicePreviews
@Composable
fun PreviewVideoShowPageContent() {
    VideoDestinationPreview {
        VideoShowPageContent(
            state = VideoShowPageState.Loading,
            onAction = {},
            favouritesParameters = FavouritesParameters.EMPTY,
            pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VideoShowPageContent(
    state: VideoShowPageState,
    favouritesParameters: FavouritesParameters,
    pushSubscriptionParameters: PushSubscriptionParameters,
    onAction: (VideoShowPageAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered above the state branches, so the grid's scroll position survives recompositions
    // while the state stays Content.
    val lazyListState = rememberLazyGridState()
    // This one connection goes to the content's nestedScroll and to the toolbar, so the toolbar
    // sees the content's scroll deltas.
    val observableScrollConnection = rememberObservableScrollConnection()
    // False in every state except Content with isRefreshing set, so Loading never shows a refresh
    // spinner.
    val isRefreshing = state is VideoShowPageState.Content && state.isRefreshing
    // The pull only dispatches Refresh, and the spinner stops only when the caller's state reports
    // isRefreshing as false.
    val pullToRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = {
        onAction(VideoShowPageAction.Refresh)
    })
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // In any state other than Loading or Content, only the toolbar is drawn.
        if (state is VideoShowPageState.Loading) {
            VideoShowPageSkeleton(Modifier.fillMaxSize())
        } else if (state is VideoShowPageState.Content) {
            VideoDestinationContent(
                pageData = state.pageData,
                onLinkClick = { link, identifier -> onAction(VideoShowPageAction.LinkClick(link, identifier)) },
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(observableScrollConnection)
                    .pullRefresh(pullToRefreshState),
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters,
                lazyGridState = lazyListState,)
        }
        // Drawn above the content so it overlays the scrolling list
        VideoShowPageToolbar(
            state = state,
            onAction = onAction,
            scrollObserver = observableScrollConnection,)
        // Drawn last so it sits above the toolbar, and only for Content, the one branch that
        // attaches the pullRefresh modifier.
        if (state is VideoShowPageState.Content) {
            PullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                refreshing = state.isRefreshing,
                state = pullToRefreshState,
            )
        }
    }
}
