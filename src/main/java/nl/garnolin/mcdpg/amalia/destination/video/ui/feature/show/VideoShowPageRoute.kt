package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Navigation serializes these fields into the route; showPage reads them back with toRoute.
 */
@Serializable
internal data class VideoShowPageRoute(val showId: String, val mountpoint: AmaliaVideoMountpoint, val wallType: AmaliaVideoWallType)
