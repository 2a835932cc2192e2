/*
 * Renders the production overlay from a ProductionOverlayState: a toolbar, then a loading skeleton
 * or, in the content state, an optional player above the video page content, all wrapped in
 * pull-to-refresh. User input leaves through two callbacks: onAction for refresh, toolbar and
 * player actions, and onLinkClick for links inside the page content. The grid scroll state is
 * created here and handed down to VideoDestinationContent, so this composable can reset the scroll
 * position when a new state arrives.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationContent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component.ProductionOverlayPlayer
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component.ProductionOverlayToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Preview
@Composable
internal fun PreviewProductionPageContent() {
    // Preview shows only the preview wrapper with an empty content lambda, not the overlay itself.
    VideoDestinationPreview { }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProductionOverlayContent(
    state: ProductionOverlayState,
    pageConfig: AmaliaVideoPageConfig,
    favouritesParameters: FavouritesParameters,
    pushSubscriptionParameters: PushSubscriptionParameters,
    onAction: (action: ProductionOverlayAction) -> Unit,
    onLinkClick: (navLink: AmaliaVideoNavLink, clickData: ItemClickData?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Held at this level rather than inside VideoDestinationContent so the LaunchedEffect below
    // can reach and scroll it.
    val lazyGridState = rememberLazyGridState()
    // A completed pull only dispatches Refresh; whether the indicator shows as refreshing comes
    // from isRefreshing(state), so that depends on the caller supplying a new state.
    val pullRefreshState = rememberPullRefreshState(
        isRefreshing(state),
        { onAction(ProductionOverlayAction.Refresh) }
    )
    // Scroll back to the top whenever the state changes
    LaunchedEffect(state) {
        // The effect is keyed on state equality, so it also runs on first composition, and a new
        // state equal to the previous one does not restart it or move the grid.
        lazyGridState.scrollToItem(0)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The pullRefresh modifier sits on the outer Column, so the pull gesture is picked up
        // across the toolbar as well as the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProductionOverlayToolbar(state, onAction)

            // weight(1f) gives the skeleton or content all height left below the toolbar; a state
            // that is neither loading nor content shows only the toolbar.
            if (state is ProductionOverlayState.LoadingState) ProductionOverlaySkeleton(Modifier.fillMaxWidth().weight(1f))
            else if (state is ProductionOverlayState.ContentState) {
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a null playerState the player is skipped and the page content takes the
                    // whole weighted area.
                    state.playerState?.let {
                        ProductionOverlayPlayer(
                            state = it,
                            onAction = onAction,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // isFeaturedFixed is true only when the page's wall type is LIVE.
                    VideoDestinationContent(
                        pageData = state.pageData,
                        onLinkClick = onLinkClick,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        isFeaturedFixed = pageConfig.wallType == AmaliaVideoWallType.LIVE,
                        favouritesParameters = favouritesParameters,
                        pushSubscriptionParameters = pushSubscriptionParameters,
                        lazyGridState = lazyGridState
                    )
                }
            }
        }
        // Placed after the Column in the Box so it draws on top of the content, centred at the top
        // edge.
        PullRefreshIndicator(
            isRefreshing(state),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
