/*
 * Runs a video show page: creating it starts a load through the use case, and the result moves the
 * state flow from Loading to Content built from the page data. Failures are reported and placed in
 * a separate observable error slot, which the UI clears when it has shown it. Refresh marks the
 * current content as refreshing before it reloads, and retry clears the error before it reloads.
 * Favourite and push-subscription calls go to the two injected view models, and item clicks and
 * shares go to the tracking reducer.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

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
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoShowPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ShareContentType
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

public class VideoShowPageViewModel(
    private val showId: String,
    private val pageConfig: AmaliaVideoPageConfig,
    private val favouriteViewModel: DefaultFavouritesViewModel,
    private val pushSubscriptionViewModel: DefaultPushSubscriptionViewModel,
    private val showPageUseCase: AmaliaVideoShowPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val videoReporting: AmaliaVideoDestinationReporting,
    uiSettings: AmaliaDestinationVideoUiSettings,
) : ViewModel(), FavouritesViewModel by favouriteViewModel, PushSubscriptionViewModel by pushSubscriptionViewModel {
    /**
     * The state starts as Loading and no code sets it back to Loading, so a reload keeps the old
     * content visible. A failed first load leaves the state at Loading.
     */
    private val mutableState = MutableStateFlow<VideoShowPageState>(VideoShowPageState.Loading)
    public val state: StateFlow<VideoShowPageState> = mutableState
    /**
     * The error is Compose snapshot state, apart from the flow, so an error can show on top of
     * content that is still there.
     */
    private val errorState = mutableStateOf<Throwable?>(null)
    private val isFeedbackEnabled = uiSettings.feedbackLauncher != null

    init {
        // The property initialisers above run before this block, so the state flow already exists
        // when the load starts.
        loadShow()
    }

    private fun loadShow() {
        viewModelScope.launch {
            when (val result = showPageUseCase.invoke(
                showId,
                pageConfig
            )) {
                is AmaliaResult.Success -> onSuccess(result.value as AmaliaVideoPageData)
                is AmaliaResult.Failure -> onFailure(result.e)
            }

            // Runs after either branch and removes the refreshing flag, even when the load failed.
            // It does nothing while the state is still Loading.
            updateContent {
                copy(isRefreshing = false)
            }
        }
    }

    // Only applies the block when the current state is already content.
    private fun updateContent(block: VideoShowPageState.Content.() -> VideoShowPageState.Content) {
        val currentState = state.value as? VideoShowPageState.Content ?: return
        // The block is applied to the snapshot read above, not to the value that update passes in.
        mutableState.update { block(currentState) }
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        mutableState.update {
            VideoShowPageState.Content(
                shareTitle = pageData.title,
                shareUrl = pageData.metaData?.canonicalUrl,
                isFeedbackEnabled = isFeedbackEnabled,
                pageData = pageData,
                pageConfig = pageConfig,
            )
        }
    }

    private fun onFailure(throwable: Throwable) {
        videoReporting.handleException(throwable)
        setError(throwable)
    }

    public val error: Throwable? get() = errorState.value

    public fun onErrorConsumed(throwable: Throwable) {
        // The error is cleared only if the consumed throwable is the one stored now, so a newer
        // error is kept.
        if (error == throwable) setError(null)
    }

    private fun setError(throwable: Throwable?) {
        errorState.value = throwable
    }

    public fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    public fun onRefresh() {
        // If no content is shown yet, no flag is set, but the reload still runs.
        updateContent {
            copy(isRefreshing = true)
        }
        loadShow()
    }

    public fun onRetry() {
        setError(null)
        loadShow()
    }

    public fun onShareClick() {
        trackingReducer.onShareClick(ShareContentType.Show(showId))
    }
}
