package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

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
 * Serializable route for the video playlist page destination.
 *
 * @property playlistId Unique id of the playlist to be displayed.
 * @property mountpoint Video Mountpoint of the page configuration.
 * @property wallType Video Wall Type of the page configuration.
 */
@Serializable
public data class VideoPlaylistPageRoute(val playlistId: String, val mountpoint: AmaliaVideoMountpoint, val wallType: AmaliaVideoWallType)

/**
 * Navigation graph builder extension for registering the video playlist page destination.
 */
public fun NavGraphBuilder.playlistPage(onBackClick: () -> Unit, onLinkClick: (AmaliaVideoNavLink) -> Unit) {
    // Mountpoint and wallType are not primitive types, so type-safe navigation needs a type map to
    // read and write them as route arguments.
    composable<VideoPlaylistPageRoute>(typeMap = amaliaVideoPageConfigTypeMap) {
        val route = it.toRoute<VideoPlaylistPageRoute>()
        // The page config is rebuilt from the two flat route fields, since the route carries them
        // separately.
        VideoPlaylistPage(
            playlistId = route.playlistId,
            pageConfig = AmaliaVideoPageConfig(route.mountpoint, route.wallType),
            onBackClick = onBackClick,
            onLinkClick = onLinkClick
        )
    }
}
