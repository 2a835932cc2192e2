/*
 * Carries out a custom action on a Media3 player. It first maps the current media item to a
 * playable. It then reports the click to control tracking and only afterwards changes the player,
 * by seeking forward, seeking back or moving to the next playback speed. If there is no current
 * item, or the mapper yields null, the call is logged and does nothing else.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

import androidx.media3.common.Player

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlaybackSpeedProvider
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class MediaCustomActionHandler(
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
) {

    fun handle(customAction: MediaCustomAction, player: Player) {
        // Null either when the player has no current item or when the mapper returns null for it.
        val playable = player.currentMediaItem?.let {
            playableMediaItemMapper.toPlayable(it)
        }
        when (playable) {
            null -> {
                // Returns early, so in this case there is no tracking event and the player is left
                // unchanged.
                log("MediaCustomActionHandler currently only supports audio playables")
                return
            }
            else -> {
                when (customAction) {
                    MediaCustomAction.Forward -> {
                        controlTracking.notifyControlClicked(playable, Control.NotificationForward)
                        // Media3 seeks by the player's own seek-forward increment, and seekBack by
                        // its seek-back increment.
                        player.seekForward()
                    }
                    MediaCustomAction.Rewind -> {
                        controlTracking.notifyControlClicked(playable, Control.NotificationRewind)
                        player.seekBack()
                    }
                    MediaCustomAction.Speed -> {
                        controlTracking.notifyControlClicked(playable, Control.PlaybackSpeed)
                        // The next speed comes from the player's current speed, so each press
                        // steps on from wherever the speed is now.
                        val newPlaybackSpeed =
                            AmaliaPlaybackSpeedProvider.getNextPlaybackSpeed(AmaliaPlayerSpeed(player.playbackParameters.speed))
                        player.setPlaybackSpeed(newPlaybackSpeed.value)
                    }
                }
            }
        }
    }
}
