/*
 * Drives a video player's on-screen controls. It keeps one Compose-observable state, a nullable
 * player taken from MCDPGVideoPlayerCoordinator, and two coroutine jobs: one hides the controls
 * after a delay, the other collects the player's state flow. User actions go to the player and
 * change whether the controls are visible. Player updates are folded into the state until playback
 * completes or the player is released, and then the controller tears itself down. A subclass must
 * call initPlayer before setVolume or any track method, because these throw while no player is
 * set.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.controller

import browser.LinkOpener
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.track.VideoTrackSheetState
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.coordinator.MCDPGVideoPlayerCoordinator
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack
import kotlin.math.roundToLong

internal abstract class BaseVideoController(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val onPlayerState: (AmaliaVideoPlayerState) -> Unit = {},
    playable: AmaliaVideoPlayable,
) : VideoController {

    companion object {
        /**
         * The controls hide this many milliseconds after being shown with scheduleHide, which is 3
         * seconds.
         */
        private const val INTERFACE_HIDE_DELAY = 3_000L
    }

    protected var player: AmaliaVideoPlayer? = null
    private var interfaceJob: Job? = null
    private var playerJob: Job? = null

    // Compose recomposes on each reassignment, so every change replaces the whole value through
    // copy instead of mutating it.
    override var state: VideoControllerState by mutableStateOf(VideoControllerState.from(playable))

    override fun onClickOut(clickout: AmaliaVideoClickout) {
        // If the URL cannot be parsed, the method returns here, so the video neither opens a link
        // nor pauses.
        val uri = clickout.url.toUriOrNull() ?: return
        LinkOpener.open(uri.toString(), null, context)
        onPause()
    }

    override fun onPause() {
        player?.pause()
        showControls()
    }

    override fun onPlay() {
        player?.play()
        hideControls()
    }

    override fun onSeek(fraction: Float) {
        val currentProgress = state.progress ?: return
        // A duration of 60000 and a fraction of 0.25 give 15000. The state is updated before the
        // seek so the UI shows the target position at once.
        val nextDuration = (currentProgress.duration * fraction).roundToLong()
        state = state.copy(progress = currentProgress.copy(position = nextDuration))
        player?.seek(nextDuration)
    }

    // Cancelling the pending hide keeps the controls on screen while the user drags.
    override fun onSeekStart() = cancelHideControls()

    override fun onSeekStop() = scheduleHideControls()

    override fun setVolume(volume: AmaliaPlayerVolume) {
        // This throws if initPlayer has not run or destroy has already cleared the player.
        requirePlayer().setVolume(volume)
    }

    override fun toggleInterface() {
        val controlsVisible = state.isControlsVisible
        if (controlsVisible) {
            hideControls()
        } else if (!controlsVisible) {
            // While the play state is Idle, the controls stay up until toggled again. Otherwise
            // they hide after INTERFACE_HIDE_DELAY.
            showControls(scheduleHide = state.playState !is AmaliaPlayButtonState.Idle)
        }
    }

    override fun togglePlay() {
        // Any state other than Playing counts as not playing, so togglePlay starts playback.
        val autoHide = state.playState is AmaliaPlayButtonState.Playing
        if (autoHide) {
            onPause()
        } else if (!autoHide) {
            onPlay()
        }
    }

    override fun toggleVolume() {
        val muted = state.isMuted
        if (muted) {
            setVolume(AmaliaPlayerVolumeDefault.ON)
        } else if (!muted) {
            setVolume(AmaliaPlayerVolumeDefault.OFF)
        }
    }

    override fun showQualityPicker(tracks: List<AmaliaVideoTrack.VideoTrack>) {
        state = state.copy(
            trackSheetState = VideoTrackSheetState.Visible.Quality(tracks),
        )
    }

    override fun showSubtitlesPicker(tracks: List<AmaliaVideoTrack.SubtitleTrack>) {
        state = state.copy(
            trackSheetState = VideoTrackSheetState.Visible.Subtitles(tracks),
        )
    }

    override fun hideTrackPicker() {
        state = state.copy(
            trackSheetState = VideoTrackSheetState.Hidden,
        )
    }

    override fun selectAdaptiveQuality() {
        requirePlayer().selectAdaptiveQuality()
        hideTrackPicker()
    }

    override fun selectTrack(track: AmaliaVideoTrack) {
        requirePlayer().selectTrack(track)
        hideTrackPicker()
    }

    override fun disableSubtitleTrack() {
        requirePlayer().disableSubtitleTrack()
        hideTrackPicker()
    }

    protected fun initPlayer(playable: AmaliaVideoPlayable): Pair<AmaliaVideoPlayer, Boolean> {
        // The coordinator is checked before getPlayer, so the returned flag tells whether it
        // already held a player for this playable.
        val isNewPlayer = !MCDPGVideoPlayerCoordinator.hasPlayer(playable)
        val player = MCDPGVideoPlayerCoordinator.getPlayer(playable)
        this.player = player
        // The job is kept so that destroy can stop collection.
        playerJob = coroutineScope.launch {
            player.stateFlow.collect { playerState ->
                when (playerState.playbackState) {
                    is AmaliaVideoPlayerPlaybackState.Content.Completed,
                    is AmaliaVideoPlayerPlaybackState.Inactive.Released,
                    -> destroy()
                    else -> updateState(player, playerState)
                }
                // This still runs after destroy has cancelled this job, because the call does not
                // suspend.
                onPlayerState(playerState)
            }
        }
        return player to isNewPlayer
    }

    protected fun hideControls() {
        cancelHideControls()
        state = state.copy(
            isControlsVisible = false,
        )
    }

    protected fun showControls(scheduleHide: Boolean = false) {
        state = state.copy(
            isControlsVisible = true,
        )
        when {
            scheduleHide -> scheduleHideControls()
            !scheduleHide -> cancelHideControls()
        }
    }

    protected fun updateState(
        player: AmaliaVideoPlayer,
        playerState: AmaliaVideoPlayerState,
    ) {
        // The update extension comes from the VideoControllerState companion, which the with block
        // brings into scope.
        state = with(VideoControllerState) { state.update(player, playerState) }
    }

    private fun scheduleHideControls() {
        // Any earlier timer is cancelled, so only one pending hide exists at a time.
        interfaceJob?.cancel()
        interfaceJob = coroutineScope.launch {
            delay(INTERFACE_HIDE_DELAY)
            hideControls()
        }
    }

    private fun cancelHideControls() {
        interfaceJob?.cancel()
    }

    // After this runs, play and pause do nothing, while setVolume and the track methods throw.
    fun destroy() {
        interfaceJob?.cancel()
        playerJob?.cancel()
        player?.dispose()
        player = null
    }

    private fun requirePlayer(): AmaliaVideoPlayer {
        return requireNotNull(player) { "Player is not initialized" }
    }
}
