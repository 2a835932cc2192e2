/*
 * Holds one immutable snapshot of the video player: playback state, config state, content type and
 * the playable being played. The companion builds the starting snapshot for a given playable.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

/**
 * Immutable state of the video player.
 */
public data class AmaliaVideoPlayerState(
    override val playbackState: AmaliaVideoPlayerPlaybackState,
    val configState: AmaliaVideoPlayerConfigState,
    val contentType: AmaliaVideoContentType,
    val playable: AmaliaVideoPlayable,
) : AmaliaPlayerState<AmaliaVideoPlayerPlaybackState> {
    /**
     * Derived from playable in the class body, so copy() recomputes it, but equals and hashCode
     * leave it out.
     */
    override val mediaId: String = playable.mediaId

    public companion object {
        public fun default(playable: AmaliaVideoPlayable): AmaliaVideoPlayerState =
            AmaliaVideoPlayerState(
                playbackState = AmaliaVideoPlayerPlaybackState.Inactive.Unstarted,
                configState = AmaliaVideoPlayerConfigState.default,
                contentType = AmaliaVideoContentType.VIDEO,
                playable = playable,
            )
    }
}
