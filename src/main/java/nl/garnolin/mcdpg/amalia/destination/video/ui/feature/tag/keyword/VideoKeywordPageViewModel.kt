/*
 * Loads a keyword's video page through the use case and exposes it as a StateFlow of page states,
 * while failures are kept apart in a Compose-observable error. Loading starts in init and runs
 * again on refresh and retry. Each run either replaces the state with Content or reports and
 * stores the throwable, and then clears the refreshing flag. The UI calls onErrorConsumed after
 * showing an error so that the same error is not shown twice.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoKeywordPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPageState
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class VideoKeywordPageViewModel(
    private val keywordId: String,
    private val pageConfig: AmaliaVideoPageConfig,
    private val keywordPageUseCase: AmaliaVideoKeywordPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val videoReporting: AmaliaVideoDestinationReporting,
) : ViewModel() {
    /**
     * Starts as Loading and only onSuccess leaves it, so a failed first load stays Loading and
     * shows up only through error.
     */
    private val mutableState = MutableStateFlow<VideoTagPageState>(VideoTagPageState.Loading)
    var error by mutableStateOf<Throwable?>(null)
        private set

    val state: StateFlow<VideoTagPageState> = mutableState

    init {
        loadKeyword()
    }

    fun onErrorConsumed(throwable: Throwable) {
        // Compares with the current error so that consuming an older throwable does not clear a
        // newer one set in the meantime.
        if (error == throwable) {
            error = null
        }
    }

    fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    fun onRefresh() {
        // Has no effect while still Loading, because updateContent only changes Content.
        mutableState.updateContent { it.copy(isRefreshing = true) }
        loadKeyword()
    }

    fun onRetry() {
        error = null
        loadKeyword()
    }

    private fun loadKeyword() {
        viewModelScope.launch {
            when (val result = keywordPageUseCase(keywordId, pageConfig)) {
                is AmaliaResult.Success -> onSuccess(result.value)
                is AmaliaResult.Failure -> onFailure(result.e)
            }
            // Runs after both outcomes, so a failed refresh also drops the refreshing indicator on
            // the content kept from before.
            mutableState.updateContent { content ->
                content.copy(isRefreshing = false)
            }
        }
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        // Replaces any state, including the initial loading state.
        mutableState.value = VideoTagPageState.Content(pageData)
    }

    private fun onFailure(throwable: Throwable) {
        videoReporting.handleException(throwable)
        error = throwable
    }

    /**
     * Update content state in a thread-safe manner.
     *
     * Performs copy-on-write and modifies [MutableStateFlow.value] atomically via [MutableStateFlow.compareAndSet].
     *
     * @param transform the lambda function to transform the content.
     */
    private inline fun MutableStateFlow<VideoTagPageState>.updateContent(
        transform: (value: VideoTagPageState.Content) -> VideoTagPageState.Content,
    ) {
        // Reads this same flow through state and returns unchanged unless it holds Content. The
        // transform is applied to that snapshot, and the loop repeats until compareAndSet finds
        // value still equal to what was just read.
        val content = state.value as? VideoTagPageState.Content ?: return
        do {
            val oldContent = value
            val newContent = transform(content)
        } while (!compareAndSet(oldContent, newContent))
    }
}
