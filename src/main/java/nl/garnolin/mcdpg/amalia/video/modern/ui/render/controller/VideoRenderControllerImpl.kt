package nl.garnolin.mcdpg.amalia.video.modern.ui.render.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.view.VideoRenderView
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.coordinator.MCDPGVideoPlayerCoordinator
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

/**
 * Implementation of the [VideoRenderController] interface responsible for managing the video player
 * and its lifecycle events within the context of a view rendering a video.
 *
 * This class attaches a video player to a view, observes the player's state, and handles
 * state transitions such as playback completion or release. It also provides lifecycle
 * methods to pause or destroy the player when necessary.
 *
 * @property playable The video playable input used to initialize the video player.
 * @property coroutineScope The coroutine scope to manage the player's asynchronous processes.
 * @property onPlayerState Callback for notifying when the player state changes.
 */
internal class VideoRenderControllerImpl(
    private val playable: AmaliaVideoPlayable,
    private val coroutineScope: CoroutineScope,
    private val onPlayerState: (AmaliaVideoPlayerState) -> Unit
) : VideoRenderController {

    /**
     * Set by attach and cleared by onDestroy, so pause and dispose become no-ops outside that
     * span.
     */
    private var player: AmaliaVideoPlayer? = null
    private var playerJob: Job? = null

    /**
     * Handles state changes for a video player, using the provided coroutine scope.
     * Monitors the StateFlow of the player and invokes the [onPlayerState] callback
     * for each new state. Destroys the controller when the player has completed or been released.
     *
     * @param playable The video playable input used to acquire the player
     * @param view The [VideoRenderView] the player is bound to
     * @return The configured AmaliaVideoPlayer instance ready for use
     */
    private fun getPlayer(playable: AmaliaVideoPlayable, view: VideoRenderView): AmaliaVideoPlayer {
        return MCDPGVideoPlayerCoordinator.getPlayer(
            playable = playable,
        ).also {
            it.bindPlayerView(view)
            // The collector lives in the caller's scope. Cancelling that scope stops state updates
            // but does not dispose the player.
            playerJob = coroutineScope.launch {
                it.stateFlow.collect { state ->
                    val playbackState = state.playbackState
                    if (playbackState is AmaliaVideoPlayerPlaybackState.Content.Completed
                        || playbackState is AmaliaVideoPlayerPlaybackState.Inactive.Released
                    ) {
                        // This runs inside this same collector. Cancellation only takes effect at
                        // the next suspension, so the line below still delivers the terminal
                        // state.
                        onDestroy()
                    }
                    onPlayerState(state)
                }
            }

        }
    }

    /**
     * Attaches the video view to the render controller by initializing and binding a video player.
     *
     * It acquires a video player instance, mutes it, and begins playback with the provided view.
     *
     * @param view The [VideoRenderView] instance to be used for rendering video content.
     */
    override fun attach(view: VideoRenderView) {
        player = getPlayer(playable, view)
        // Volume is set before play so playback always starts muted.
        player?.setVolume(AmaliaPlayerVolumeDefault.OFF)
        player?.play()
    }

    /**
     * Handles the event when the video rendering process is sent to the background.
     */
    override fun onBackground() {
        player?.pause()
    }

    /**
     * Called when the video rendering process is about to be destroyed.
     * This method cancels any active jobs, disposes of the player instance, and clears the reference to it.
     */
    override fun onDestroy() {
        // Cancelling before dispose means a Released state emitted during dispose never reaches
        // onPlayerState or re-enters onDestroy.
        playerJob?.cancel()
        player?.dispose()
        // After this, a second onDestroy call only cancels the already-cancelled job again.
        player = null
    }
}
