/*
 * Not-found error quoting the playlist id, e.g. id "abc" gives "Video Destination Playlist 'abc'
 * not found".
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

data class AmaliaVideoPlaylistNotFoundException(val id: String) : AmaliaVideoDataNotFoundException(
    "Video Destination Playlist '$id' not found"
)
