/*
 * Loads one segment page through the use case as soon as the view model is created and exposes it
 * as a StateFlow that starts at Loading and becomes Content on a successful load. A failure is
 * passed to the reporting object and kept in a separate Compose state that the UI reads through
 * `error` and clears with `onErrorConsumed`. A refresh marks the shown content as refreshing and
 * reloads, and every load clears that flag when it finishes. Item clicks go straight to the
 * tracking reducer.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoSegmentPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPageState
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class VideoSegmentPageViewModel(
    private val segmentId: String,
    private val pageConfig: AmaliaVideoPageConfig,
    private val segmentPageUseCase: AmaliaVideoSegmentPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val videoReporting: AmaliaVideoDestinationReporting
) : ViewModel() {

    /**
     * Kept apart from _state so a failed load does not replace content that is already shown.
     */
    private val errorState = mutableStateOf<Throwable?>(null)
    private val _state = MutableStateFlow<VideoTagPageState>(VideoTagPageState.Loading)

    val error: Throwable? get() = errorState.value

    val state: StateFlow<VideoTagPageState> get() = _state

    init {
        loadSegment()
    }

    /**
     * Clears only when the passed throwable is the current error, so a newer error set by a later
     * load is not wiped.
     */
    fun onErrorConsumed(throwable: Throwable) {
        if (this.error == throwable) {
            setError(null)
        }
    }

    fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    fun onRefresh() {
        // Has no effect while still Loading, so a refresh before the first content only reloads.
        _state.updateContent {
            copy(isRefreshing = true)
        }
        loadSegment()
    }

    fun onRetry() {
        // Cleared before reloading so the UI stops showing the old error; a new failure sets it
        // again.
        setError(null)
        loadSegment()
    }

    private fun loadSegment() {
        // Each call launches its own coroutine, so overlapping loads can run together and the
        // state shows whichever finishes last.
        viewModelScope.launch {
            val result = segmentPageUseCase.invoke(segmentId, pageConfig)
            when (result) {
                is AmaliaResult.Success -> onSuccess(result.value)
                is AmaliaResult.Failure -> onFailure(result.e)
            }
            // Runs after success and failure alike; on failure the previous content stays but is
            // no longer marked as refreshing.
            _state.updateContent { copy(isRefreshing = false) }
        }
    }

    private fun onFailure(throwable: Throwable) {
        videoReporting.handleException(throwable)
        setError(throwable)
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        // Replaces any current state, including Loading or a refreshing Content.
        _state.update {
            VideoTagPageState.Content(pageData)
        }
    }

    private fun setError(error: Throwable?) {
        errorState.value = error
    }

    // Replaces the state with the block's result; does nothing unless content is shown.
    private inline fun MutableStateFlow<VideoTagPageState>.updateContent(
        block: VideoTagPageState.Content.() -> VideoTagPageState.Content
    ) {
        // Only content can be replaced, so a refresh or a result that arrives while still Loading
        // changes nothing (onSuccess sets the first content itself).
        val current: VideoTagPageState.Content = (this.value as? VideoTagPageState.Content) ?: return
        // compareAndSet succeeds only if no other writer changed the value between the read and
        // the set; otherwise it loops and tries again.
        while (true) {
            val value = this.value
            if (compareAndSet(value, current.block())) {
                return
            }
        }
    }
}
