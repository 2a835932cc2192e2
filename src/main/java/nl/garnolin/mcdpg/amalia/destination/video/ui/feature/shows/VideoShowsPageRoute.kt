package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Both fields must be decodable through the type map used where this route is registered.
 */
@Serializable
internal data class VideoShowsPageRoute(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType
)
