/*
 * Serializable value pairing a video mountpoint with a wall type for the live sport page.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * kotlinx.serialization needs both property types to be serializable too.
 */
@Serializable
data class VideoLiveSportPageRoute(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)
