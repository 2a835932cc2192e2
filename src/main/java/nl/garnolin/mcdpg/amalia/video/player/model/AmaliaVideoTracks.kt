/*
 * Holds the subtitle and video tracks as two lists; EMPTY is one shared instance with both lists
 * empty.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

data class AmaliaVideoTracks(
    val subtitleTracks: List<AmaliaVideoTrack.SubtitleTrack> = emptyList(),
    val videoTracks: List<AmaliaVideoTrack.VideoTrack> = emptyList()
) {
    companion object {
        val EMPTY: AmaliaVideoTracks = AmaliaVideoTracks()
    }
}
