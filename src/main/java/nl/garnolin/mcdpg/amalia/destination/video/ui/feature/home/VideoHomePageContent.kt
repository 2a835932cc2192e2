/*
 * Draws the video home page from a state value: a content grid, a loading skeleton or an empty
 * body, with a toolbar and pull-refresh indicator layered on top. One grid state is shared by the
 * scroll-to-top collector and the content, and one scroll connection feeds content scrolling to
 * the toolbar. One pull-refresh state links the content gesture to the indicator. User events
 * leave only as VideoHomePageAction values through onAction.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback.VideoFeedbackDialog
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.observablescroll.rememberObservableScrollConnection
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

/**
 * Preview with fixed sample state and no-op callbacks; the empty flow never asks for a scroll to
 * top.
 */
@DevicePreviews
@Composable
public fun PreviewVideoHomePageContent() {
    VideoDestinationPreview {
        VideoHomePageContent(
            state = previewVideoHomePageState,
            favouritesParameters = FavouritesParameters.EMPTY,
            pushSubscriptionParameters = PushSubscriptionParameters.EMPTY,
            onAction = {},
            scrollToTop = emptyFlow(),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun VideoHomePageContent(
    state: VideoHomePageState,
    favouritesParameters: FavouritesParameters,
    pushSubscriptionParameters: PushSubscriptionParameters,
    onAction: (VideoHomePageAction) -> Unit,
    scrollToTop: Flow<Unit>,
    modifier: Modifier = Modifier,
) {
    // Held here rather than inside the content so the scroll-to-top collector can move the same
    // grid.
    val lazyGridState = rememberLazyGridState()
    val toolbarScrollBehaviour = rememberObservableScrollConnection()
    // Refreshing follows the state, so the spinner stops only once the state owner clears
    // isRefreshing after handling PullRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = { onAction(VideoHomePageAction.PullRefresh) },
    )

    // Keyed on Unit, so collection starts once on entering composition and is cancelled on leaving
    // it; each emission jumps to the first item without animation.
    LaunchedEffect(Unit) {
        scrollToTop.collect {
            lazyGridState.scrollToItem(0)
        }
    }

    Box(
        modifier = modifier,
    ) {
        // Any other state draws no body, but the toolbar and indicator below are still drawn.
        when (state) {
            is VideoHomePageState.Content -> {
                // The nested scroll modifier comes before pullRefresh, so the toolbar sees the
                // scroll deltas and an overscroll at the top becomes a refresh pull.
                VideoDestinationContent(
                    pageData = state.pageData,
                    onLinkClick = { link, data -> onAction(VideoHomePageAction.LinkClick(link, data)) },
                    modifier = Modifier
                        .nestedScroll(toolbarScrollBehaviour)
                        .pullRefresh(pullRefreshState)
                        .fillMaxSize(),
                    favouritesParameters = favouritesParameters,
                    pushSubscriptionParameters = pushSubscriptionParameters,
                    lazyGridState = lazyGridState,
                )
            }

            is VideoHomePageState.Loading -> VideoHomePageSkeleton(modifier = Modifier.fillMaxSize())

            else -> {}
        }

        // Box children drawn later sit on top, so the toolbar covers the grid.
        VideoHomePageToolbar(
            state = state,
            scrollObserver = toolbarScrollBehaviour,
            onAction = onAction,
            modifier = Modifier.align(Alignment.TopCenter),
        )

        // Drawn after the toolbar, so the spinner shows above it at the same top-centre spot.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }

    // Shown only while the state flag is set; both buttons only send actions, so the state owner
    // must clear the flag to close the dialog.
    if (state is VideoHomePageState.Content && state.showFeedbackDialog) {
        VideoFeedbackDialog(
            onGiveFeedback = { onAction(VideoHomePageAction.FeedbackClick) },
            onDismiss = { onAction(VideoHomePageAction.DismissFeedbackDialog) },
        )
    }
}
