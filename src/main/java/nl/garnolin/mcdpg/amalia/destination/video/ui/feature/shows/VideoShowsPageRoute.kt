/*
 * Registers the shows page as a type-safe navigation destination. The serializable route carries
 * the mountpoint and wall type. showsPage rebuilds them into an AmaliaVideoPageConfig for
 * VideoShowsPage.
 */
@file:JvmName("VideoShowsPageRouteKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.amaliaVideoPageConfigTypeMap

/**
 * Navigation serializes these fields into route arguments, so both non-primitive types need
 * entries in the type map passed to composable.
 */
@Serializable
internal data class VideoShowsPageRoute(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType
)

fun NavGraphBuilder.showsPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit
) {
    /**
     * An empty deepLinks list means the page is reachable only through in-app navigation to this
     * route.
     */
    composable<VideoShowsPageRoute>(
        typeMap = amaliaVideoPageConfigTypeMap,
        deepLinks = listOf()
    ) {
        // Decodes the back-stack entry's arguments back into the route.
        val route = it.toRoute<VideoShowsPageRoute>()
        VideoShowsPage(
            pageConfig = AmaliaVideoPageConfig(route.mountpoint, route.wallType),
            onBack = onBackClick,
            onLinkClick = onLinkClick
        )
    }
}
