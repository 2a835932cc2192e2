/*
 * Drives the video home page by combining the home-page result with the feedback flag and
 * publishing Loading, then Content, through a StateFlow. Load errors go to a separate Compose
 * state that the UI reads and later clears. Refresh, retry and feedback dismissal go back through
 * the same loading or state-update path. Content changes use a compare-and-set loop that only runs
 * once the state is already Content. Favourite and push-subscription calls are passed to the
 * injected view models, and item clicks go to the tracking reducer.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFeedbackUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoHomePageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

@Suppress("TooManyFunctions")
class VideoHomePageViewModel(
    private val pageConfig: AmaliaVideoPageConfig,
    private val feedbackUseCase: AmaliaVideoFeedbackUseCase,
    private val getHomeUseCase: AmaliaVideoHomePageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val favouriteViewModel: DefaultFavouritesViewModel,
    private val pushSubscriptionViewModel: DefaultPushSubscriptionViewModel,
    private val videoReporting: AmaliaVideoDestinationReporting,
    module: AmaliaDestinationVideoUiModule,
    moduleSettings: AmaliaDestinationVideoUiSettings
) : ViewModel(), FavouritesViewModel, PushSubscriptionViewModel {

    /**
     * Kept apart from mutableState, so a failure does not replace Content that is already shown;
     * onRetry and onErrorConsumed clear it.
     */
    private val errorState = mutableStateOf<Throwable?>(null)
    /**
     * Starts as Loading for this page config and becomes Content only through onSuccess.
     */
    private val mutableState = MutableStateFlow<VideoHomePageState>(VideoHomePageState.Loading(pageConfig))

    /**
     * A function, called again each time favouritesEnabled is read.
     */
    private val featureProvider = module.featureProvider
    /**
     * Feedback counts as enabled only when the settings supply a feedback launcher.
     */
    private val feedbackEnabled = moduleSettings.feedbackLauncher != null

    init {
        // Loading starts as soon as the view model is created.
        loadHome()
    }

    private fun loadHome() {
        viewModelScope.launch(mainDispatcher) {
            withContext(ioDispatcher) {
                // combine waits until both flows have emitted once, then emits the latest pair
                // whenever either emits, so a later feedback flag rebuilds Content with the last
                // home result.
                combine(
                    getHomeUseCase(pageConfig, favouritesEnabled),
                    feedbackUseCase.canShow()
                ) { home, canShowFeedback -> home to canShowFeedback }
            }.collect { (home, canShowFeedback) ->
                updateContent { it.copy(isRefreshing = false) }
                // Clearing the refreshing flag just above does nothing while the state is still
                // Loading; a Success replaces the whole state, while a Failure keeps the current
                // state and only records the error.
                when (home) {
                    is AmaliaResult.Success -> onSuccess(home.value, canShowFeedback)
                    is AmaliaResult.Failure -> onFailure(home.e)
                }
            }
        }
    }

    /**
     * Reports the exception first, then stores it for getError.
     */
    internal fun onFailure(e: Throwable) {
        videoReporting.handleException(e)
        setError(e)
    }

    internal fun onSuccess(data: AmaliaVideoPageData, showFeedback: Boolean) {
        // Retries if another writer changed the state between the read and the set; the new
        // Content does not depend on the old state.
        while (true) {
            val currentState = mutableState.value
            // For example, with no feedback launcher this is false even when the use case says the
            // dialog can show.
            val showFeedbackDialog = feedbackEnabled && showFeedback
            val homePageState = VideoHomePageState.Content(
                pageConfig = pageConfig,
                pageData = data,
                isFeedbackEnabled = feedbackEnabled,
                showFeedbackDialog = showFeedbackDialog
            )
            if (mutableState.compareAndSet(currentState, homePageState)) {
                break
            }
        }
    }

    private fun setError(e: Throwable?) {
        errorState.value = e
    }

    /**
     * The block gets the Content snapshot read from getState, not from flow, and its result is
     * written to flow, which defaults to mutableState.
     */
    internal fun updateContent(
        flow: MutableStateFlow<VideoHomePageState> = mutableState,
        block: (VideoHomePageState.Content) -> VideoHomePageState.Content
    ) {
        // Returns without change while the state is Loading, so refresh or dismiss before the
        // first success has no effect.
        val value = getState().value as? VideoHomePageState.Content ?: return
        while (true) {
            val currentState = flow.value
            if (flow.compareAndSet(currentState, block(value))) {
                break
            }
        }
    }

    /**
     * Read again on every loadHome, so each load uses the feature set current at that moment.
     */
    internal val favouritesEnabled: Boolean
        get() = featureProvider().contains(MCDPGVideoDestinationFeature.FAVOURITES)

    // region public api

    /**
     * The last error that occurred while loading the page, if any.
     */
    fun getError(): Throwable? = errorState.value

    /**
     * The current [VideoHomePageState].
     */
    fun getState(): StateFlow<VideoHomePageState> = mutableState

    /**
     * Handles dismiss of the feedback dialog
     */
    fun onDismissFeedbackDialog() {
        // Hides the dialog in the state at once, then records in a coroutine that it was shown.
        updateContent { it.copy(showFeedbackDialog = false) }
        viewModelScope.launch(mainDispatcher) {
            feedbackUseCase.setShown()
        }
    }

    /**
     * Handles click events for [ItemClickData]
     */
    fun onItemClick(data: ItemClickData) {
        trackingReducer.onItemClick(data)
    }

    /**
     * Refreshes the [VideoHomePageState.Content]
     */
    fun onRefresh() {
        // The flag is cleared again by the first emission of the new load.
        updateContent { it.copy(isRefreshing = true) }
        loadHome()
    }

    /**
     * Consumes the [Throwable] passed in as a parameter, clearing it
     * if it is the current error.
     *
     * @param exception The [Throwable] in question
     */
    fun onErrorConsumed(exception: Throwable) {
        // Clears only when the given error equals the stored one, so consuming an older error
        // leaves a newer one in place.
        if (getError() == exception) setError(null)
    }

    /**
     * Retries the loading of the [VideoHomePageState.Content]
     */
    fun onRetry() {
        // Clears the error before reloading, so the old error is not shown during the new attempt.
        setError(null)
        loadHome()
    }
    // endregion

    // region FavouritesViewModel
    override fun isFavouriteShow(showId: String) = favouriteViewModel.isFavouriteShow(showId)
    /**
     * Passed straight to the shared favourites view model.
     */
    override fun onToggleFavouriteShow(favourite: Favourite, isFavourite: Boolean) {
        favouriteViewModel.onToggleFavouriteShow(favourite, isFavourite)
    }
    // endregion

    // region PushSubscriptionViewModel
    override fun isSubscribed(urn: String) = pushSubscriptionViewModel.isSubscribed(urn)
    /**
     * Passed straight to the push-subscription view model.
     */
    override fun onSubscribeClick(urn: String, isSubscribed: Boolean) {
        pushSubscriptionViewModel.onSubscribeClick(urn, isSubscribed)
    }
    // endregion
}
