/*
 * Draws the screen for one route of the video destination. It fills the space with the themed
 * background and picks the feature page that matches the route type. Each page gets the route's
 * own id and page config, together with shared callbacks for going back and following links. Only
 * home pages are given the scroll-to-top flow, and only home and show pages get the favourite-show
 * callback.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist.VideoPlaylistPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show.VideoShowPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows.VideoShowsPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword.VideoKeywordPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment.SegmentPage
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.HomeRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.KeywordRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.PlaylistRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ProductionRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.SegmentRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ShowRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRoute.ShowsRoute
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * The background colour comes from the destination's colour composition local, so it follows
 * whichever video colours are provided above this composable.
 */
@Composable
internal fun VideoDestinationPage(
    scrollToTop: Flow<Unit>,
    route: MCDPGVideoDestinationRoute,
    onBack: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (Favourite) -> Unit,
) = Box(
    Modifier
        .fillMaxSize()
        .background(LocalVideoDestinationColors.current.background),
) {
    // Production routes draw nothing here. The navigation actions carry them in a separate slot
    // rather than in the page list that this composable renders, so only page routes reach a real
    // screen.
    when (route) {
        is HomeRoute -> VideoHomePage(
            route.pageConfig,
            scrollToTop,
            onBack,
            onLinkClick,
            onFavouriteShowClick,
        )
        is KeywordRoute -> VideoKeywordPage(
            route.keywordId,
            route.pageConfig,
            onBack,
            onLinkClick,
        )
        is PlaylistRoute -> VideoPlaylistPage(
            route.playlistId,
            route.pageConfig,
            onBack,
            onLinkClick,
        )
        is SegmentRoute -> SegmentPage(
            route.segmentId,
            route.pageConfig,
            onBack,
            onLinkClick,
        )
        is ShowRoute -> VideoShowPage(
            route.showId,
            route.pageConfig,
            onBack,
            onLinkClick,
            onFavouriteShowClick,
        )
        is ShowsRoute -> VideoShowsPage(
            route.pageConfig,
            onBack,
            onLinkClick,
        )
        is ProductionRoute -> Unit // no-op
        else -> Unit // no-op
    }
}
