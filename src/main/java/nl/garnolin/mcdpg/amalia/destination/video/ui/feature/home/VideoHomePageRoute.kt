/*
 * Declares the serializable home-page route and registers two navigation destinations that both
 * show VideoHomePage. Each destination decodes its route arguments through the shared type map,
 * builds a page config from the mountpoint and wall type, and passes the caller's callbacks
 * through unchanged. The home destination passes on the caller's scroll-to-top flow, while the
 * live sport destination gets an empty flow, so that signal never reaches it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.amaliaVideoPageConfigTypeMap
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Both fields are custom types, so registering this route needs a type map to turn them into
 * navigation arguments and back.
 */
@Serializable
public data class VideoHomePageRoute(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)

internal fun NavGraphBuilder.homePage(
    scrollToTop: Flow<Unit>,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (Favourite) -> Unit,
) {
    /**
     * The same type map is used here so that toRoute can decode mountpoint and wallType from the
     * back stack entry's arguments.
     */
    composable<VideoHomePageRoute>(typeMap = amaliaVideoPageConfigTypeMap) { backStackEntry ->
        val route = backStackEntry.toRoute<VideoHomePageRoute>()
        VideoHomePage(
            pageConfig = AmaliaVideoPageConfig(
                mountpoint = route.mountpoint,
                wallType = route.wallType,
            ),
            scrollToTop = scrollToTop,
            onBack = onBackClick,
            onLinkClick = onLinkClick,
            onFavouriteShowClick = onFavouriteShowClick,
        )
    }
}

/**
 * Shows the same page as the home destination but takes no scroll-to-top flow and passes an empty
 * flow, so the page never receives a scroll request.
 */
internal fun NavGraphBuilder.liveSportPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (Favourite) -> Unit,
) {
    composable<VideoLiveSportPageRoute>(typeMap = amaliaVideoPageConfigTypeMap) { backStackEntry ->
        val route = backStackEntry.toRoute<VideoLiveSportPageRoute>()
        VideoHomePage(
            pageConfig = AmaliaVideoPageConfig(
                mountpoint = route.mountpoint,
                wallType = route.wallType,
            ),
            scrollToTop = emptyFlow(),
            onBack = onBackClick,
            onLinkClick = onLinkClick,
            onFavouriteShowClick = onFavouriteShowClick,
        )
    }
}
