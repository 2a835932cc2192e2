/*
 * Lists the actions the audio player state machine accepts, both reports from the player (error,
 * state change, progress) and requests such as pause, seek, volume or release.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import androidx.media3.common.PlaybackException
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

/**
 * Being sealed, every subtype is known at compile time, so an exhaustive when over actions must be
 * updated whenever one is added.
 */
sealed interface AmaliaAudioPlayerStateAction {
    data class Error(val exception: PlaybackException) : AmaliaAudioPlayerStateAction

    data class PlayerStateChange(
        val state: Int,
        val isPlaying: Boolean,
        val playWhenReady: Boolean
    ) : AmaliaAudioPlayerStateAction

    data class Progress(
        val position: Long,
        val duration: Long,
        val bufferedFraction: Float,
        val isLive: Boolean
    ) : AmaliaAudioPlayerStateAction

    object Pause : AmaliaAudioPlayerStateAction
    object Stop : AmaliaAudioPlayerStateAction
    data class Seek(val position: Long) : AmaliaAudioPlayerStateAction

    data class SetVolume(val volume: AmaliaPlayerVolume): AmaliaAudioPlayerStateAction

    data class SetPlaybackSpeed(val speed: AmaliaPlayerSpeed) : AmaliaAudioPlayerStateAction

    object Release : AmaliaAudioPlayerStateAction
}
