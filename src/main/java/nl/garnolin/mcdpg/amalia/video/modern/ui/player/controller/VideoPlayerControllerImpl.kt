/*
 * Implements the player controller by handing playback work to BaseVideoController and adding view
 * binding and window rules. bindView gets a player and a flag from initPlayer, then either starts
 * the player fresh or reattaches it. The other hooks map lifecycle events onto pause, volume and
 * destroy calls.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.controller

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.BaseVideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.view.VideoPlayerView
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

@Suppress("LongParameterList")
internal class VideoPlayerControllerImpl(
    private val playable: AmaliaVideoPlayable,
    context: Context,
    coroutineScope: CoroutineScope,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit,
) : BaseVideoController(
    context = context,
    coroutineScope = coroutineScope,
    onPlayerState = onPlayerState,
    playable = playable,
),
    VideoPlayerController {

    override fun bindView(view: VideoPlayerView) {
        // The Boolean picks the path: true binds, applies auto-mute and starts playback; false
        // reuses the running player.
        val (player, notBeforeBound) = initPlayer(playable)

        if (notBeforeBound) {
            player.bindPlayerView(view)

            handleAutoMute()

            onPlay()
        } else {
            // Rebinding skips auto-mute and play, so the current volume and playback carry on;
            // updateState then reports the player's present state again.
            player.rebindPlayerView(view)
            updateState(player, player.state)
        }
    }

    override fun onBackground() {
        onPause()
    }

    override fun onDestroy() {
        destroy()
    }

    override fun onExitWindow() {
        // A live stream is muted but keeps running, while other content is paused, so it can
        // resume where it stopped.
        if (playable.isLive) {
            setVolume(AmaliaPlayerVolumeDefault.OFF)
        } else {
            onPause()
        }
    }

    /**
     * The volume is only ever forced off here; when autoMute is false the existing volume is left
     * alone.
     */
    private fun handleAutoMute() {
        if (playable.playbackOptions.autoMute) {
            setVolume(AmaliaPlayerVolumeDefault.OFF)
        }
    }
}
