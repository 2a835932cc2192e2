/*
 * Loads one playlist page through the use case when created and again on refresh or retry, and
 * exposes the result as a state flow that starts at Loading. A successful load swaps in a new
 * Content built from the page data and config. A failed load sets a Compose-observable error,
 * reports it and ends any refresh. The UI clears an error it has shown through onErrorConsumed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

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
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoPlaylistPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class VideoPlaylistPageViewModel(
    private val playlistId: String,
    private val pageConfig: AmaliaVideoPageConfig,
    private val playlistUseCase: AmaliaVideoPlaylistPageUseCase,
    private val videoReporting: AmaliaVideoDestinationReporting,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
) : ViewModel() {

    /**
     * Holds the last load failure apart from the page state, so content already shown stays
     * visible; onErrorConsumed or onRetry clears it.
     */
    var error by mutableStateOf<Throwable?>(null)
        private set

    private val mutableState = MutableStateFlow<VideoPlaylistPageState>(VideoPlaylistPageState.Loading)
    val state: StateFlow<VideoPlaylistPageState>
        get() = mutableState

    init {
        loadPlaylist()
    }

    private fun loadPlaylist() {
        viewModelScope.launch {
            when (val result = playlistUseCase(playlistId, pageConfig)) {
                is AmaliaResult.Success -> onSuccess(result.value)
                is AmaliaResult.Failure -> onFailure(result.e)
            }
        }
    }

    private fun onFailure(throwable: Throwable) {
        error = throwable
        videoReporting.handleException(throwable)
        // After a failed first load the state is still Loading, so this does nothing and only the
        // error signals the failure.
        mutableState.updateContent { it.copy(isRefreshing = false) }
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        mutableState.update { VideoPlaylistPageState.Content(pageData, pageConfig) }
    }

    // Only applies the block while the current state is already showing content.
    private fun MutableStateFlow<VideoPlaylistPageState>.updateContent(block: (VideoPlaylistPageState.Content) -> VideoPlaylistPageState.Content) {
        // Reads the ViewModel's state property, which is this same flow, and returns without
        // change when it is not Content.
        val content = state.value as? VideoPlaylistPageState.Content ?: return
        this.update { block(content) }
    }

    fun onErrorConsumed(throwable: Throwable) {
        // Clears the error only if the consumed one is still current, so an error from a newer
        // load is kept.
        if (error == throwable) error = null
    }

    fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    fun onRefresh() {
        // Sets the refresh flag on content already shown; a successful load then replaces the
        // whole Content, and a failed one resets the flag.
        mutableState.updateContent { it.copy(isRefreshing = true) }
        loadPlaylist()
    }

    fun onRetry() {
        error = null
        loadPlaylist()
    }
}
