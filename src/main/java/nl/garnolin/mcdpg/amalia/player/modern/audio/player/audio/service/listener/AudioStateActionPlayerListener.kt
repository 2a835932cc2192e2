/*
 * Turns Media3 player callbacks into state machine actions and passes them to onAction. Both the
 * is-playing change and the playback-state change produce PlayerStateChange. The value from the
 * callback is combined with the player's current values for the other fields. Speed, volume and
 * error callbacks each map to their own action. Each override calls super before emitting, and
 * shouldLog turns the base class logging off.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener

import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.core.common.AmaliaLoggingMedia3PlayerListener

internal class AudioStateActionPlayerListener(
    private val player: Player,
    private val onAction: (AmaliaAudioPlayerStateAction) -> Unit,
) : AmaliaLoggingMedia3PlayerListener() {

    override fun shouldLog(): Boolean = false

    /**
     * isPlaying comes from the callback, while state and playWhenReady are read live from the
     * player.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        onAction(
            AmaliaAudioPlayerStateAction.PlayerStateChange(
                state = player.playbackState,
                isPlaying = isPlaying,
                playWhenReady = player.playWhenReady,
            ),
        )
    }

    /**
     * Only the speed is forwarded, and pitch is dropped.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        onAction(
            AmaliaAudioPlayerStateAction.SetPlaybackSpeed(AmaliaPlayerSpeed(playbackParameters.speed)),
        )
    }

    /**
     * Emits the same action type as onIsPlayingChanged. One player change may fire both callbacks,
     * which sends two PlayerStateChange actions.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        onAction(
            AmaliaAudioPlayerStateAction.PlayerStateChange(
                state = playbackState,
                isPlaying = player.isPlaying,
                playWhenReady = player.playWhenReady,
            ),
        )
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        onAction(AmaliaAudioPlayerStateAction.Error(error))
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        onAction(AmaliaAudioPlayerStateAction.SetVolume(AmaliaPlayerVolume(volume)))
    }
}
