/*
 * Resolves the injected intent into a playable once, when the model is built, and exposes the
 * result as state plus one-shot events. loadVideo runs in viewModelScope from init; success
 * switches state from IdleState to ContentState and emits VideoLoaded, while failure leaves state
 * idle. The UI passes each player state back through onPlayerState, which emits VideoCompleted on
 * completion and ConfigChanged whenever configState differs from the previous state's.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResolver
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResult
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.VideoEvent
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState

internal class VideoRenderFrameViewModel(
    private val intent: AmaliaVideoIntent,
    private val intentResolver: AmaliaVideoIntentResolver,
) : ViewModel() {
    private val mutableState: MutableStateFlow<VideoRenderFrameState> =
        MutableStateFlow(VideoRenderFrameState.IdleState)
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never suspends or fails: an event emitted with
     * no collector is discarded, and a slow collector loses the oldest buffered event.
     */
    private val mutableEvents = MutableSharedFlow<VideoEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val state: StateFlow<VideoRenderFrameState> = mutableState
    val events: Flow<VideoEvent> = mutableEvents

    init {
        loadVideo()
    }

    /**
     * Null until the first onPlayerState call, so the first state emits ConfigChanged unless its
     * own configState is also null.
     */
    private var currentPlayerState: AmaliaVideoPlayerState? = null

    private fun loadVideo() {
        viewModelScope.launch {
            when (val result = intentResolver.resolve(intent)) {
                is AmaliaVideoIntentResult.Success -> onVideoLoaded(result.playable)
                is AmaliaVideoIntentResult.Failure -> {}
            }
        }
    }

    private fun onVideoCompleted() {
        mutableEvents.tryEmit(VideoEvent.VideoCompleted)
    }

    private fun onVideoLoaded(playable: AmaliaVideoPlayable) {
        mutableState.value = VideoRenderFrameState.ContentState(playable = playable)
        mutableEvents.tryEmit(VideoEvent.VideoLoaded(playable))
    }

    fun onPlayerState(playerState: AmaliaVideoPlayerState) {
        if (playerState.playbackState is AmaliaVideoPlayerPlaybackState.Content.Completed) {
            onVideoCompleted()
        }

        //Send config event if config changes
        if (currentPlayerState?.configState != playerState.configState) {
            mutableEvents.tryEmit(
                VideoEvent.ConfigChanged(config = playerState.configState)
            )
        }
        // Stored only after the comparison, so the next call compares against this state.
        currentPlayerState = playerState
    }
}
