/*
 * Drives one ExoPlayer for a single playable and exposes its state as a replaying shared flow. The
 * constructor builds the state machine and ads loader and seeds a default state, but the ExoPlayer
 * and track manager exist only after bindPlayerView, so every other command must come later or it
 * throws. Most commands call the ExoPlayer and then report a matching action to the state machine.
 * The state machine's listener pushes each new state into the flow. A progress coroutine feeds
 * position updates while playing, and dispose tears everything down and calls onRelease.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.ext.repeatMode
import nl.garnolin.mcdpg.amalia.video.player.mapper.VideoMediaItemMapper
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerStateAction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTracks
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.video.player.state.VideoPlayerStateListener
import nl.garnolin.mcdpg.amalia.video.player.state.VideoPlayerStateMachine
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoFullscreenViewProvider
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoPlayerViewProvider
import androidx.media3.exoplayer.ima.ImaAdsLoader

/**
 * Default [AmaliaVideoPlayer] implementation backed by an ExoPlayer.
 */
public class VideoPlayerImpl internal constructor(
    private val context: Context,
    override val playable: AmaliaVideoPlayable,
    private val progressTicker: VideoPlayerProgressTicker,
    private val exoPlayerFactory: VideoExoPlayerFactory,
    private val mediaItemMapper: VideoMediaItemMapper,
    private val trackManagerFactory: VideoPlayerTrackManager.Factory,
    private val onPlay: (AmaliaVideoPlayer) -> Unit,
    private val onRelease: (AmaliaVideoPlayer) -> Unit,
    adsLoaderFactory: VideoPlayerAdsLoaderFactory,
    mainDispatcher: CoroutineDispatcher,
    stateMachineFactory: VideoPlayerStateMachine.Factory,
) : AmaliaVideoPlayer {
    /**
     * Scope for progress ticker jobs on the main dispatcher; each job is cancelled on its own in
     * stopProgressTicker.
     */
    private val coroutineScope = CoroutineScope(mainDispatcher)

    // Replays the most recent state to new collectors.
    private val mutableStateFlow = MutableSharedFlow<AmaliaVideoPlayerState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * One state machine per playable; init hooks its listener into mutableStateFlow, which makes
     * it the only source of states after the default.
     */
    private val stateMachine = stateMachineFactory.create(playable)
    /**
     * Holds the player view and any fullscreen views; the bind, rebind and unbind methods route
     * through it.
     */
    private val viewStackManager = VideoPlayerViewManager()

    // The same listener instance is passed for both listener arguments.
    private val adsLoader: ImaAdsLoader = VideoPlayerAdListener(this::onStateAction).let { listener ->
        adsLoaderFactory.create(listener, listener)
    }
    /**
     * Null until bindPlayerView; requirePlayer throws while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Created in bindPlayerView from the new player; the track methods and tracks throw before
     * then.
     */
    private var trackManager: VideoPlayerTrackManager? = null
    /**
     * At most one running ticker; play replaces it and pause, stop and dispose clear it.
     */
    private var progressTickerJob: Job? = null

    /**
     * Reads the last cached value, which is never empty because init emits the default state
     * first.
     */
    override val state: AmaliaVideoPlayerState
        get() = mutableStateFlow.replayCache.last()
    override val stateFlow: SharedFlow<AmaliaVideoPlayerState>
        get() = mutableStateFlow.asSharedFlow()

    override val playableId: String
        get() = playable.playableId

    /**
     * Throws before bindPlayerView, like the other track calls.
     */
    override val tracks: AmaliaVideoTracks
        get() = requireTrackManager().getTracks()

    /**
     * The default is emitted before the listener is added, so collectors always start from the
     * default and then follow the state machine.
     */
    init {
        // Seed the default state right away.
        mutableStateFlow.tryEmit(AmaliaVideoPlayerState.default(playable))

        // tryEmit cannot fail here: with replay = 1 and no subscribers it replaces the cached
        // value, and with slow subscribers DROP_OLDEST keeps the latest state instead of suspending.
        stateMachine.addStateListener(VideoPlayerStateListener(mutableStateFlow::tryEmit))
    }

    /**
     * Pushes the current video size at once, so the fullscreen view can size itself before the
     * next size change arrives.
     */
    override fun bindFullscreenView(viewProvider: AmaliaVideoFullscreenViewProvider) {
        val exoPlayer = requirePlayer()
        viewStackManager.addFullscreenView(viewProvider, exoPlayer)
        viewProvider.updateVideoSize(exoPlayer.videoSize)
    }

    override fun bindPlayerView(viewProvider: AmaliaVideoPlayerViewProvider) {
        viewStackManager.setInitialPlayerView(viewProvider)

        // The ads loader and view provider go into the factory, and the new player is stored
        // before the setup below uses it.
        val exoPlayer = exoPlayerFactory.create(context, adsLoader, viewProvider)
        this.exoPlayer = exoPlayer
        exoPlayer.apply {
            // Forwards player events to the state machine; a player error disposes the whole
            // player, which also calls onRelease.
            addListener(
                VideoPlayerListener(
                    player = this,
                    onAction = this@VideoPlayerImpl::onStateAction,
                    onPlayerError = { dispose() },
                    onVideoSizeChanged = viewProvider::updateVideoSize,
                ),
            )
            adsLoader.setPlayer(this)
            // Needs the created player, so it is made only here and not in the constructor.
            trackManager = trackManagerFactory.create(this)

            // Set player settings.
            val mediaItem = mediaItemMapper.map(playable)
            repeatMode = playable.repeatMode

            setMediaItem(mediaItem)

            setVideoSurfaceView(viewProvider.surfaceView)

            // Runs last so the media item, repeat mode and surface are all set before loading
            // starts.
            prepare()
        }
    }

    /**
     * The ticker is stopped first so no progress action reaches the disposed state machine. The
     * player release uses a safe call because dispose may run before any bind. onRelease is called
     * last.
     */
    override fun dispose() {
        stopProgressTicker()
        viewStackManager.dispose()
        stateMachine.dispose()
        exoPlayer?.release()
        adsLoader.release()
        onRelease(this)
    }

    override fun disableSubtitleTrack() {
        val trackManager = requireTrackManager()
        trackManager.disableSubtitleTrack()
    }

    /**
     * Uses playWhenReady, so it can be true while buffering, and it is false before bind.
     */
    override val isPlaying: Boolean get() = exoPlayer?.playWhenReady == true

    /**
     * The player is paused before Pause is reported, then the ticker stops so no later progress
     * overwrites the paused state.
     */
    override fun pause() {
        val exoPlayer = requirePlayer()
        exoPlayer.pause()

        stateMachine.onAction(AmaliaVideoPlayerStateAction.Pause)
        stopProgressTicker()
    }

    /**
     * Sends no action itself, unlike pause and stop; it starts the ticker and passes this player
     * to onPlay.
     */
    override fun play() {
        val exoPlayer = requirePlayer()
        exoPlayer.play()
        startProgressTicker(exoPlayer)
        onPlay(this)
    }

    override fun rebindPlayerView(viewProvider: AmaliaVideoPlayerViewProvider) {
        val exoPlayer = requirePlayer()
        viewStackManager.updatePlayerView(viewProvider, exoPlayer)
    }

    /**
     * Reports the requested position, not the one the player ends up at.
     */
    override fun seek(positionMillis: Long) {
        val exoPlayer = requirePlayer()
        exoPlayer.seekTo(positionMillis)

        // The state machine learns the new position now, without waiting for the next tick.
        stateMachine.onAction(AmaliaVideoPlayerStateAction.Seek(positionMillis))
    }

    override fun selectAdaptiveQuality() {
        val trackManager = requireTrackManager()
        trackManager.selectAdaptiveQuality()
    }

    override fun selectTrack(track: AmaliaVideoTrack) {
        val trackManager = requireTrackManager()
        trackManager.selectTrack(track)
    }

    override fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        val exoPlayer = requirePlayer()
        exoPlayer.setPlaybackSpeed(speed.value)

        stateMachine.onAction(AmaliaVideoPlayerStateAction.SetPlaybackSpeed(speed = speed))
    }

    override fun setVolume(volume: AmaliaPlayerVolume) {
        val exoPlayer = requirePlayer()
        exoPlayer.setVolume(volume.value)

        stateMachine.onAction(AmaliaVideoPlayerStateAction.SetVolume(volume = volume))
    }

    override fun stop() {
        val exoPlayer = requirePlayer()
        exoPlayer.stop()

        stateMachine.onAction(AmaliaVideoPlayerStateAction.Stop)
        stopProgressTicker()
    }

    override fun unbindFullscreenView() {
        val exoPlayer = requirePlayer()
        viewStackManager.popFullscreenView(exoPlayer)
    }

    /**
     * Entry point for the ad and player listeners to feed actions into the state machine.
     */
    internal fun onStateAction(event: AmaliaVideoPlayerStateAction) {
        stateMachine.onAction(event)
    }

    /**
     * requireNotNull throws IllegalArgumentException with this message.
     */
    private fun requirePlayer(): ExoPlayer {
        return requireNotNull(exoPlayer) {
            "Player is not initialized, did you forget to bind the player?"
        }
    }

    private fun requireTrackManager(): VideoPlayerTrackManager {
        return requireNotNull(trackManager) {
            "Track manager is not initialized, did you forget to bind the player?"
        }
    }

    private fun startProgressTicker(player: ExoPlayer) {
        // Cancelling first means calling play twice leaves one ticker, not two collecting the same
        // player.
        progressTickerJob?.cancel()
        progressTickerJob = coroutineScope.launch {
            progressTicker
                .start(player)
                .collect { progress ->
                    if (progress is AmaliaProgress.Finite) {
                        stateMachine.onAction(
                            AmaliaVideoPlayerStateAction.Progress(
                                position = progress.position,
                                duration = progress.duration,
                                bufferedFraction = progress.bufferedFraction,
                                isLive = player.isCurrentMediaItemLive,
                            ),
                        )
                    }
                }
        }
    }

    /**
     * Cancelling a null job does nothing, so this is harmless when no ticker runs.
     */
    private fun stopProgressTicker() {
        progressTickerJob?.cancel()
        progressTickerJob = null
    }
}
