/*
 * Drives a video player frame's screen state. It resolves a video intent into a playable, then
 * chooses to play at once or wait idle. It then reacts to player updates by moving between
 * loading, playing, idle, completed and error states. The screen state is exposed as a StateFlow,
 * and one-off notifications go out through a small shared event flow. loadVideo starts each video,
 * onAction handles user play and replay, and onPlayerState must be fed every player update, which
 * also fetches recommendations once per video as playback nears its end.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.isDoneIn
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.kotlin.result.valueOrNull
import nl.garnolin.mcdpg.amalia.video.modern.data.auth.AmaliaVideoAuthGate
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResolver
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResult
import nl.garnolin.mcdpg.amalia.video.modern.data.model.AmaliaVideoRecommendations
import nl.garnolin.mcdpg.amalia.video.modern.data.repository.AmaliaVideoRepository
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.VideoEvent
import nl.garnolin.mcdpg.amalia.video.player.ext.isPlaying
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

internal class VideoPlayerFrameViewModel(
    private val authGate: AmaliaVideoAuthGate,
    private val config: AmaliaVideoPlayerFrameConfig,
    private val deviceIdProvider: AmaliaDeviceIdProvider,
    private val intentResolver: AmaliaVideoIntentResolver,
    private val videoRepository: AmaliaVideoRepository,
    private val stringProvider: StringProvider
) : ViewModel() {

    private val mutableState = MutableStateFlow<VideoPlayerFrameState>(VideoPlayerFrameState.LoadingState)
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit always succeeds without suspending. If a
     * collector falls behind, only the newest pending event is kept, and nothing is replayed to
     * later collectors.
     */
    private val mutableEvents = MutableSharedFlow<VideoEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var currentIntent: AmaliaVideoIntent? = null
    private var currentPlayable: AmaliaVideoPlayable? = null
    /**
     * Holds the previous player update so onPlayerState can tell whether configState changed.
     */
    private var currentPlayerState: AmaliaVideoPlayerState? = null

    private var recommendations: AmaliaVideoRecommendations? = null
    /**
     * A separate flag is needed because a finished fetch can still leave recommendations null. It
     * stops repeated progress updates near the end from fetching again.
     */
    private var recommendationsLoaded = false

    val state: StateFlow<VideoPlayerFrameState> get() = mutableState
    val events: Flow<VideoEvent> get() = mutableEvents

    // region: Action handling

    fun onAction(action: VideoPlayerFrameAction) {
        when (action) {
            is VideoPlayerFrameAction.Play -> onPlay(action)
            is VideoPlayerFrameAction.Replay -> onReplay(action)
        }
    }

    /**
     * The auth check runs in a coroutine. If it refuses, the state is left unchanged.
     */
    private fun onPlay(action: VideoPlayerFrameAction.Play) {
        viewModelScope.launch {
            if (authGate.canPlay(action.playable)) {
                mutableState.value = VideoPlayerFrameState.ContentState.PlayingState(action.playable)
            }
        }
    }

    /**
     * Unlike Play, Replay moves straight to playing without asking the auth gate.
     */
    private fun onReplay(action: VideoPlayerFrameAction.Replay) {
        mutableState.value = VideoPlayerFrameState.ContentState.PlayingState(action.playable)
    }

    // endregion: Action handling

    // region: Player state handling

    fun onPlayerState(playerState: AmaliaVideoPlayerState) {
        val playable = playerState.playable
        when (val playbackState = playerState.playbackState) {
            is AmaliaVideoPlayerPlaybackState.Inactive.Released -> {
                onPlayerReleased(playable = playable)
            }

            is AmaliaVideoPlayerPlaybackState.Content.Completed -> {
                onVideoCompleted(playable = playable)
            }

            is AmaliaVideoPlayerPlaybackState.Content.Error -> {
                onPlayerError(exception = playbackState.exception)
            }

            else -> {}
        }
        // Progress is checked on every update, regardless of which playback branch ran above.
        when (val progress = playerState.getProgressOrNull()) {
            is AmaliaProgress.Finite -> onVideoProgress(playable = playable, progress = progress)
            else -> {}
        }

        // On the first update currentPlayerState is null, so a ConfigChanged event goes out unless
        // configState is itself null.
        if (currentPlayerState?.configState != playerState.configState) {
            mutableEvents.tryEmit(VideoEvent.ConfigChanged(playerState.configState))
        }
        if (playerState.isPlaying && currentPlayable != playable) {
            currentPlayable = playable
        }
        // Stored last so the comparisons above always see the previous update.
        currentPlayerState = playerState
    }

    private fun onPlayerError(exception: AmaliaException) {
        mutableState.value = exception.toErrorState()
    }

    private fun onPlayerReleased(playable: AmaliaVideoPlayable) {
        mutableState.value = VideoPlayerFrameState.ContentState.IdleState(playable = playable)
    }

    private fun onVideoCompleted(playable: AmaliaVideoPlayable) {
        // Recommendations may still be null here if the feature is off, the fetch has not
        // finished, or it produced no value.
        mutableState.value = VideoPlayerFrameState.ContentState.CompletedState(
            playable = playable,
            recommendations = recommendations
        )
        mutableEvents.tryEmit(VideoEvent.VideoCompleted)
    }

    private fun onVideoLoaded(playable: AmaliaVideoPlayable) {
        // The state change waits for the auth check inside the coroutine, but VideoLoaded is
        // emitted right away. A collector can therefore see the event while the state is still
        // LoadingState.
        viewModelScope.launch {
            if (playable.playbackOptions.autoPlay && authGate.canAutoPlay(playable)) {
                mutableState.value = VideoPlayerFrameState.ContentState.PlayingState(playable)
            } else {
                mutableState.value = VideoPlayerFrameState.ContentState.IdleState(playable)
            }
        }
        mutableEvents.tryEmit(VideoEvent.VideoLoaded(playable))
    }

    private fun onVideoProgress(playable: AmaliaVideoPlayable, progress: AmaliaProgress.Finite) {
        // The 20-second threshold is passed as 20000 milliseconds, and a true result starts the
        // recommendations fetch.
        when (progress.isDoneIn(videoEndingThreshold.inWholeMilliseconds)) {
            true -> loadRecommendations(playable = playable)
            else -> {}
        }
    }

    private fun loadRecommendations(playable: AmaliaVideoPlayable) {
        if (!config.recommendationsEnabled || recommendationsLoaded) return
        viewModelScope.launch {
            // viewModelScope dispatches on Main.immediate, so a call from the main thread sets the
            // flag before launch returns. Whatever valueOrNull yields is kept, and the flag stays
            // set either way, so the fetch is not retried for this video.
            recommendationsLoaded = true
            recommendations = videoRepository.getRecommendations(playable.mediaId).valueOrNull()
        }
    }

    fun loadVideo(intent: AmaliaVideoIntent) {
        // The reload is skipped only when the same intent is already showing content. The same
        // intent is loaded again while loading or after an error, so a repeat call acts as a
        // retry.
        if (state.value is VideoPlayerFrameState.ContentState && intent == currentIntent) return
        currentIntent = intent
        // Recommendation data belongs to the previous video, so it is reset before the new one
        // resolves.
        recommendations = null
        recommendationsLoaded = false
        mutableState.value = VideoPlayerFrameState.LoadingState
        viewModelScope.launch {
            when (val result = intentResolver.resolve(intent)) {
                is AmaliaVideoIntentResult.Failure -> {
                    mutableState.value = result.error.toErrorState()
                }

                is AmaliaVideoIntentResult.Success -> {
                    onVideoLoaded(playable = result.playable)
                }
            }
        }
    }

    private fun AmaliaException.toErrorState(): VideoPlayerFrameState.ErrorState {
        val exception = this
        val errorMessage = exception.toHumanReadable(stringProvider = stringProvider)
        // listOfNotNull drops a null message. For example, message "Playback failed" with error
        // code 42 gives "Playback failed (42)", and a null message gives just "(42)".
        return VideoPlayerFrameState.ErrorState(
            message = listOfNotNull(
                errorMessage.message,
                "(${exception.errorCode})"
            ).joinToString(separator = " "),
            deviceId = deviceIdProvider.getDeviceId()
        )
    }

    // endregion: Player state handling

    companion object {
        private val videoEndingThreshold: Duration = 20.toDuration(DurationUnit.SECONDS)
    }
}
