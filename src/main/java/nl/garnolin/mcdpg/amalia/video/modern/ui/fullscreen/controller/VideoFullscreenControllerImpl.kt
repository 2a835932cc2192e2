/*
 * Connects a VideoFullscreenView to the player managed by BaseVideoController. bindView gets the
 * player for the playable, attaches the view, copies the player's current state into the
 * controller state and then sets control visibility. unbindView detaches the view again and does
 * nothing if no player exists.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.controller

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.BaseVideoController
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller.VideoControllerState
import nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.view.VideoFullscreenView
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

internal class VideoFullscreenControllerImpl(
    private val playable: AmaliaVideoPlayable,
    context: Context,
    coroutineScope: CoroutineScope,
    onPlayerState: (AmaliaVideoPlayerState) -> Unit
) : BaseVideoController(
    context = context,
    coroutineScope = coroutineScope,
    onPlayerState = onPlayerState,
    playable = playable
), VideoFullscreenController {

    override fun bindView(view: VideoFullscreenView) {
        // The cast throws if initPlayer returns anything other than an AmaliaVideoPlayer.
        val player = initPlayer(playable) as AmaliaVideoPlayer
        player.bindFullscreenView(view)

        // Syncs state right after attaching, so a player that is already running shows its real
        // state.
        state = with(VideoControllerState) { state.update(player, player.state) }

        // A playing player starts with the controls hidden. Any other state shows them.
        if (player.isPlaying) {
            hideControls()
        } else {
            showControls()
        }
    }

    override fun onBackground() {
        onPause()
    }

    override fun unbindView() {
        player?.unbindFullscreenView()
    }
}
