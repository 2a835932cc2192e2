/*
 * Wraps the session's player so that play and pause requests sent from the media notification or
 * the Auto companion controller are reported to control tracking before being passed on unchanged.
 * Requests from any other controller, or calls made outside a controller request, are forwarded
 * without tracking.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.tracking

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.session.MediaSession

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking

internal class ExternalMediaControllerTrackingPlayer(
    player: Player,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
    private val getSession: () -> MediaSession?,
) : ForwardingPlayer(player) {

    /**
     * Returns false when no session exists yet or when the call is not running inside a controller
     * request, because controllerForCurrentRequest is null in that case.
     */
    private fun isRequestFromNotificationOrAutoCompanion(): Boolean {
        val controller = getSession() ?: return false
        val controllerInfo = controller.controllerForCurrentRequest ?: return false
        return controller.isMediaNotificationController(controllerInfo) || controller.isAutoCompanionController(controllerInfo)
    }

    override fun pause() {
        if (isRequestFromNotificationOrAutoCompanion()) {
            // The event is reported before the pause is forwarded; if there is no current media
            // item, it is still reported, with a null playable.
            controlTracking.notifyControlClicked(
                playable = currentMediaItem?.let { playableMediaItemMapper.toPlayable(it) },
                control = Control.NotificationPause,
            )
        }
        super.pause()
    }

    override fun play() {
        if (isRequestFromNotificationOrAutoCompanion()) {
            controlTracking.notifyControlClicked(
                playable = currentMediaItem?.let { playableMediaItemMapper.toPlayable(it) },
                control = Control.NotificationPlay,
            )
        }
        // The play event is tracked the same way as pause, with its own control value, and is
        // always forwarded afterwards.
        super.play()
    }
}
