package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Serializable, so both fields must themselves stay serializable for the route to encode.
 */
@Serializable
public data class VideoHomePageRoute(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)
