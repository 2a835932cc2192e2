/*
 * A view model for a production overlay that loads page data for the current production id, marks
 * which tiles in that data are playing, and publishes the result as a state flow, with errors kept
 * in a separate Compose state. Loading runs from one collector in init that combines the
 * production id flow with a refresh signal. A new id (from a click or from autoplay of the next
 * video) or a refresh emission starts a use case call, and each result goes through onResult and
 * then onSuccess. A live event in the player data schedules a later refresh. Favourite and push
 * subscription calls are passed straight to the injected view models.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoProductionPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.ads.VideoDestinationOverlayAdPropertiesProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.findId
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.pathSegments
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ShareContentType
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import properties.TrackerProperties

@Suppress("TooManyFunctions")
class ProductionOverlayViewModel(
    private val pageConfig: AmaliaVideoPageConfig,
    private val adPropertiesProvider: VideoDestinationOverlayAdPropertiesProvider,
    private val productionPageUseCase: AmaliaVideoProductionPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val trackingPropertiesProvider: VideoDestinationOverlayTrackingPropertiesProvider,
    private val favouritesViewModel: DefaultFavouritesViewModel,
    private val pushSubscriptionViewModal: DefaultPushSubscriptionViewModel,
    private val refreshScheduler: ProductionOverlayRefreshScheduler,
    adProperties: MCDPGAdTrackingProperties,
    initialProductionId: String,
) : ViewModel(),
    FavouritesViewModel,
    PushSubscriptionViewModel {
    /**
     * Starts as LoadingState; updateContent changes nothing until a ContentState exists, so
     * refresh flags set before the first success are ignored.
     */
    private val mutableState = MutableStateFlow<ProductionOverlayState>(ProductionOverlayState.LoadingState)

    private val mutableProductionId = MutableStateFlow(initialProductionId)

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, tryEmit never fails or suspends;
     * rapid refresh requests replace the buffered one instead of queueing.
     */
    private val mutableRefreshFlow: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Set from the player's autoplay link on each success that has player data and read by
     * onVideoComplete; null means no next video to switch to.
     */
    private var autoPlayNextVideoId: String? = null
    /**
     * Holds the pending live refresh so a new schedule or onCleared can cancel it.
     */
    private var refreshJob: Job? = null

    val currentProductionId: String
        get() = mutableProductionId.value

    val state: StateFlow<ProductionOverlayState> = mutableState

    /**
     * Compose state so the UI recomposes on errors; it is only written through setError.
     */
    var error: Throwable? by mutableStateOf(null)
        private set

    /**
     * Cleared by the first success or by any video switch; the use case receives its negation.
     */
    private var isInitialLoad = true

    /**
     * Replaced through copyNextPlay on each switch; every ContentState captures the value current
     * when that success is handled.
     */
    private var trackingParameters = AmaliaVideoTrackingParameters(
        startingMethod = AmaliaVideoStartingMethod.ClickToPlay,
        playerPlaybackMode = AmaliaVideoPlayerPlaybackMode.DestinationOverlay,
        adProperties = adProperties
    )

    init {

        adPropertiesProvider.onInit()

        trackingPropertiesProvider.onInit()

        // Starts as the ClickToPlay id; updateProductionId overwrites it for later videos.
        TrackerProperties["player_starting_method"] = trackingParameters.startingMethod.id

        viewModelScope.launch {
            // combine waits until each flow has emitted once, so onStart emitting Unit makes the
            // initial id load at once; after that, any new id or refresh emission yields the
            // latest id.
            combine(
                flow = mutableProductionId,
                flow2 = mutableRefreshFlow.onStart { emit(Unit) },
                transform = { productionId, _ -> productionId }
            ).map { productionId ->
                loadProductionPage(productionId)
            }.collect {
                // Results are handled one at a time in emission order, because map and collect run
                // sequentially in this coroutine.
                onResult(it)
            }
        }
    }

    override fun isFavouriteShow(showId: String): Flow<Boolean> {
        return favouritesViewModel.isFavouriteShow(showId)
    }

    override fun isSubscribed(urn: String): Flow<Boolean> {
        return pushSubscriptionViewModal.isSubscribed(urn)
    }

    /**
     * Yields null when there is no autoplay link, when the path has no segments, or when findId
     * finds nothing in the last segment.
     */
    private fun getAutoPlayNextVideoId(data: AmaliaVideoPlayerData): String? {
        val autoPlayNextLink = data.autoPlayNextLink ?: return null
        val path = autoPlayNextLink.to
        val paths = path.pathSegments
        val productionSlug = paths?.lastOrNull()
        return productionSlug?.findId()
    }

    private suspend fun loadProductionPage(productionId: String): AmaliaResult<AmaliaVideoPageData> {
        // The second argument is false only for the very first load of the overlay.
        return productionPageUseCase.invoke(productionId, !isInitialLoad, pageConfig)
    }

    /**
     * Sets [isPlaying] to true to the item with the currently playing ID, and on false for all other items.
     * This allows us to show a progress indicator for the video currently playing.
     *
     * @return list with [isPlaying] set to true for the current ID, otherwise false.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun List<AmaliaVideoTileComponent>.markIsPlaying(): List<AmaliaVideoTileComponent> {
        // Only bar, square and responsive tiles carry isPlaying; other tile types pass through
        // unchanged, and each tile's id is compared with the id current when this runs.
        return map { item ->
            when (item) {
                is AmaliaVideoBarData -> item.copy(isPlaying = item.id == currentProductionId)
                is AmaliaVideoSquareData -> item.copy(isPlaying = item.id == currentProductionId)
                is AmaliaVideoResponsiveData -> item.copy(isPlaying = item.id == currentProductionId)
                else -> item
            }
        }
    }

    // region Actions for the View to trigger

    fun onErrorConsumed(exception: Throwable) {
        // The equality check keeps a late consumption of an older error from clearing a newer one.
        if (error == exception) {
            setError(null)
        }
    }

    fun onItemClick(data: ItemClickData) = trackingReducer.onItemClick(data)

    fun onRefresh() {
        // Shows the refreshing indicator only when content is already shown; onResult clears it
        // whatever the outcome.
        updateContent(mutableState) { content -> content.copy(isRefreshing = true) }
        // Re-triggers the combine with the unchanged id, so the same production is loaded again.
        mutableRefreshFlow.tryEmit(Unit)
    }

    fun onRetry() {
        // The error is cleared first so the UI leaves its error view before the reload result
        // arrives.
        setError(null)
        mutableRefreshFlow.tryEmit(Unit)
    }

    fun onShareClick() = trackingReducer.onShareClick(ShareContentType.Video(currentProductionId))

    fun onVideoComplete() {
        // Copied to a local so the null check and the use refer to the same value.
        val nextVideoId = autoPlayNextVideoId
        if (nextVideoId != null) {
            // Loads that follow an autoplay switch pass true to the use case.
            isInitialLoad = false
            updateProductionId(nextVideoId, AmaliaVideoStartingMethod.AutoPlayNext)
        }
    }

    fun onVideoFirstFrameDisplayed() {
        adPropertiesProvider.onVideoFirstFrameDisplayed()
    }

    fun onVideoSelected(productionId: String) {
        isInitialLoad = false
        updateProductionId(productionId, AmaliaVideoStartingMethod.ClickToPlay)
    }

    override fun onSubscribeClick(urn: String, isSubscribed: Boolean) {
        pushSubscriptionViewModal.onSubscribeClick(urn, isSubscribed)
    }

    override fun onToggleFavouriteShow(favourite: Favourite, isFavourite: Boolean) {
        favouritesViewModel.onToggleFavouriteShow(favourite, isFavourite)
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        adPropertiesProvider.onCleared()
        trackingPropertiesProvider.onCleared()
        // Stops a pending live refresh once the view model is cleared.
        refreshJob?.cancel()
    }

    private fun onResult(result: AmaliaResult<AmaliaVideoPageData>) {
        // Runs for both outcomes; on failure the earlier content stays and only the error is set.
        updateContent(mutableState) { content -> content.copy(isRefreshing = false) }

        when (result) {
            is AmaliaResult.Failure -> setError(result.e)
            is AmaliaResult.Success -> onSuccess(result.value)
        }
    }

    private fun onSuccess(pageData: AmaliaVideoPageData) {
        isInitialLoad = false

        // Only the first player in featured is used; without one, no player state is set, no
        // refresh is scheduled and the autoplay id stays as it was.
        val playerData = pageData.featured.filterIsInstance<AmaliaVideoPlayerData>().firstOrNull()

        val contentWithMarkedIsPlaying = pageData.content.map { component ->
            when (component) {
                is AmaliaVideoCarouselData -> component.copy(items = component.items.markIsPlaying())
                is AmaliaVideoGridListData -> component.copy(items = component.items.markIsPlaying())
                else -> component
            }
        }
        // Only carousel and grid list containers have their items marked; other components are
        // kept as they are.
        val newPageData = pageData.copy(content = contentWithMarkedIsPlaying.toImmutableList())

        // Start the countdown to refresh data if it's a live event
        playerData?.liveEvent?.let { startRefreshTimer(it) }

        // Update the next autoplay video ID
        playerData?.let { autoPlayNextVideoId = getAutoPlayNextVideoId(it) }

        // Update state
        mutableState.update {
            // Replaces any earlier state entirely, including a set isRefreshing flag.
            ProductionOverlayState.ContentState(
                pageData = newPageData,
                playerState = playerData?.let { data ->
                    ProductionOverlayState.ContentState.PlayerState(
                        data = data,
                        trackingParameters = trackingParameters
                    )
                }
            )
        }
    }

    /**
     * The JVM name avoids a clash with the setError(Throwable) setter that the error property
     * already generates.
     */
    @JvmName("updateError")
    private fun setError(e: Throwable?) {
        error = e
    }

    /**
     * Set up an automatic refresh of data when it is a live video.
     */
    private fun startRefreshTimer(liveEvent: AmaliaVideoLiveEventData) {
        // Cancelling first keeps at most one refresh pending, even when successive loads each
        // report a live event.
        refreshJob?.cancel()
        // The scheduler decides whether a refresh is scheduled; when it fires, the callback emits
        // on the refresh flow just as onRefresh does.
        refreshJob = refreshScheduler.maybeScheduleRefresh(liveEvent, viewModelScope) {
            mutableRefreshFlow.tryEmit(Unit)
        }
    }

    /**
     * Builds the new state from a snapshot of state.value; when that value is not a ContentState,
     * nothing changes.
     */
    private fun updateContent(
        flow: MutableStateFlow<ProductionOverlayState>,
        block: (ProductionOverlayState.ContentState) -> ProductionOverlayState.ContentState
    ) {
        (state.value as? ProductionOverlayState.ContentState)?.let { state ->
            flow.update { block(state) }
        }
    }

    private fun updateProductionId(productionId: String, startingMethod: AmaliaVideoStartingMethod) {
        // Tracking is updated before the id changes, so the ContentState built from the load that
        // this id triggers carries the new starting method.
        TrackerProperties["player_starting_method"] = startingMethod.id

        // The copy is prepared for the next play with the given starting method, such as
        // AutoPlayNext after onVideoComplete.
        trackingParameters = trackingParameters.copyNextPlay(startingMethod)

        // Setting the id wakes the combine in init and starts loading the new production.
        mutableProductionId.value = productionId
    }
}
