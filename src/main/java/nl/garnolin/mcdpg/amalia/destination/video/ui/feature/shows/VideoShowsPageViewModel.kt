/*
 * Loads a shows page for one page configuration as soon as the view model is created and exposes
 * it as a state flow that starts at Loading and becomes Content on success. Failures leave that
 * flow untouched; they are reported and kept in a separate Compose-observable error, which the UI
 * clears through onErrorConsumed or onRetry. Refresh and retry both rerun the same load, and
 * refresh also raises the refreshing flag on existing content.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoShowsPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class VideoShowsPageViewModel(
    private val pageConfig: AmaliaVideoPageConfig,
    private val getShowsUseCase: AmaliaVideoShowsPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val videoReporting: AmaliaVideoDestinationReporting
) : ViewModel() {

    private var mutableState: MutableStateFlow<VideoShowsPageState> = MutableStateFlow(VideoShowsPageState.Loading)

    var error: Throwable? by mutableStateOf(null)
        private set

    init {
        loadShows()
    }

    val state: StateFlow<VideoShowsPageState>
        get() = mutableState

    private fun loadShows() {
        viewModelScope.launch {
            val result = getShowsUseCase(pageConfig)
            // The refreshing flag is cleared before the result is handled, so a failed refresh
            // still ends the refresh; while the state is still Loading this does nothing.
            mutableState.updateContent { copy(isRefreshing = false) }
            when (result) {
                is AmaliaResult.Failure -> onFailure(result.e)
                is AmaliaResult.Success -> onSuccess(result.value)
            }
        }
    }

    private fun onFailure(throwable: Throwable) {
        videoReporting.handleException(throwable)
        error = throwable
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        mutableState.update {
            VideoShowsPageState.Content(pageData = pageData)
        }
    }

    fun onErrorConsumed(exception: Throwable) {
        // Clears only when the consumed exception is still the current one, so a newer error
        // stored meanwhile is kept.
        if (error == exception) {
            error = null
        }
    }

    // Applies the block only while the current state is Content
    private fun MutableStateFlow<VideoShowsPageState>.updateContent(block: VideoShowsPageState.Content.() -> VideoShowsPageState.Content) {
        // The block is applied to this snapshot, not to the value that update passes in.
        val currentState = state.value as? VideoShowsPageState.Content ?: return
        update {
            block(currentState)
        }
    }

    fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    fun onRefresh() {
        // From Loading no flag is set, but the load still runs.
        mutableState.updateContent { copy(isRefreshing = true) }
        loadShows()
    }

    fun onRetry() {
        // The state is not reset to Loading here, so existing content stays visible during the
        // retry.
        error = null
        loadShows()
    }
}
