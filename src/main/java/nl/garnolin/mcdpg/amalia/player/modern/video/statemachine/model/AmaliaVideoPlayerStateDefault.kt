/*
 * Supplies the starting video player state for a media id, with full volume and an unstarted,
 * inactive playback state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.statemachine.model

import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerConfigState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState

internal object AmaliaVideoPlayerStateDefault {
    val playerConfigState = AmaliaVideoPlayerConfigState(volume = AmaliaPlayerVolume(value = 1f))
    val playbackState = AmaliaVideoPlayerPlaybackState.Inactive.Unstarted()

    /**
     * Every state built here shares the same two default instances held by this object, so only
     * the media id differs between calls.
     */
    fun createState(mediaId: String): AmaliaVideoPlayerState {
        return AmaliaVideoPlayerState(
            mediaId = mediaId,
            playerConfigState = playerConfigState,
            playbackState = playbackState
        )
    }
}
