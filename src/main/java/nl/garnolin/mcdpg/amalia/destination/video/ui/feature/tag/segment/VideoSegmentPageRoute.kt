/*
 * Registers a type-safe navigation destination for a video segment page. The route carries the
 * segment id, mountpoint and wall type. On arrival, the destination rebuilds a page config from
 * these values and hands it, with the caller's callbacks, to VideoSegmentPage.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment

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
 * Serializable is required for type-safe routes. Its fields become the destination's arguments, so
 * renaming or retyping one changes the route contract.
 */
@Serializable
internal data class VideoSegmentPageRoute(
    val segmentId: String,
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)

/**
 * Both callbacks are passed through unchanged, so the enclosing graph decides what back and link
 * navigation do.
 */
internal fun NavGraphBuilder.segmentPage(
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
) {
    /**
     * The typeMap tells the navigation library how to encode and decode the route's custom
     * argument types.
     */
    composable<VideoSegmentPageRoute>(
        typeMap = amaliaVideoPageConfigTypeMap,
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<VideoSegmentPageRoute>()
        // The mountpoint and wall type travel as separate route arguments and are combined into
        // one AmaliaVideoPageConfig here.
        VideoSegmentPage(
            segmentId = route.segmentId,
            pageConfig = AmaliaVideoPageConfig(
                mountpoint = route.mountpoint,
                wallType = route.wallType,
            ),
            onBackClick = onBackClick,
            onLinkClick = onLinkClick,)
    }
}
