package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Serializable route for the video playlist page destination.
 *
 * @property playlistId Unique id of the playlist to be displayed.
 * @property mountpoint Video Mountpoint of the page configuration.
 * @property wallType Video Wall Type of the page configuration.
 */
@Serializable
public data class VideoPlaylistPageRoute(val playlistId: String, val mountpoint: AmaliaVideoMountpoint, val wallType: AmaliaVideoWallType)
