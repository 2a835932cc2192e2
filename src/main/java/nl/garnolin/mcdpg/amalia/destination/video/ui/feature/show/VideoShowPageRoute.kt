/*
 * Registers the show page as a type-safe navigation destination. The serializable route carries a
 * show id, a mountpoint and a wall type. The builder extension reads these back from the back
 * stack entry and hands them to VideoShowPage together with the caller's click handlers.
 */
@file:JvmName("VideoShowPageRouteKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.amaliaVideoPageConfigTypeMap
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * The mountpoint and wallType fields are decoded from the back stack using the
 * amaliaVideoPageConfigTypeMap passed at registration below.
 */
@Serializable
internal data class VideoShowPageRoute(val showId: String, val mountpoint: AmaliaVideoMountpoint, val wallType: AmaliaVideoWallType)

public fun NavGraphBuilder.showPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    onFavouriteShowClick: (Favourite) -> Unit,
): Unit = composable<VideoShowPageRoute>(
    typeMap = amaliaVideoPageConfigTypeMap,
    deepLinks = emptyList(),
) { backStackEntry ->
    val route = backStackEntry.toRoute<VideoShowPageRoute>()
    /**
     * The two route fields are recombined into one AmaliaVideoPageConfig, so the route stays flat
     * while the page gets a single config object.
     */
    VideoShowPage(
        showId = route.showId,
        pageConfig = AmaliaVideoPageConfig(route.mountpoint, route.wallType),
        onBack = onBackClick,
        onLinkClick = onLinkClick,
        onFavouriteShowClick = onFavouriteShowClick,)
}
