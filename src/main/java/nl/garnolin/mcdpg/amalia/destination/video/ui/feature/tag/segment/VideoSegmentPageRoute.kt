package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Serializable so navigation can encode segmentId, mountpoint and wallType into the route and
 * restore them.
 */
@Serializable
internal data class VideoSegmentPageRoute(
    val segmentId: String,
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)
