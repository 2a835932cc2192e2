/*
 * Builds the starting audio player state for a media id from fixed defaults.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

/**
 * Creation of a standard 'default' state for the audio player
 */
object AmaliaAudioPlayerStateDefault {
    /**
     * Volume and speed both start at 1f.
     */
    val playerConfigState = AmaliaAudioPlayerConfigState(
        volume = AmaliaPlayerVolume(value = 1f),
        speed = AmaliaPlayerSpeed(value = 1f)
    )

    /**
     * Created once when the object initialises, so all default states share this single Unstarted
     * instance.
     */
    val playbackState = AmaliaAudioPlayerPlaybackState.Inactive.Unstarted()

    fun createState(
        mediaId: String
    ): AmaliaAudioPlayerState = AmaliaAudioPlayerState(
        mediaId = mediaId,
        playerConfigState = playerConfigState,
        playbackState = playbackState
    )
}
