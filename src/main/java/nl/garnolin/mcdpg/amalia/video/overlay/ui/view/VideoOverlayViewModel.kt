/*
 * Backs the overlay video pane with one VideoOverlayState in a StateFlow, seeded with the starting
 * production and ClickToPlay tracking, while a shared flow carries one-off events such as sharing.
 * Construction starts a recommendation load in viewModelScope, so it is cancelled with the view
 * model. UI input arrives through onAction and is routed to handlers that rewrite the state, emit
 * events or report to the interaction tracker. Every switch to another video, by a teaser click or
 * by autoplay after completion, goes through updateVideoIntent, which moves the player to the new
 * production and re-marks which recommendation is playing.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.data.repository.AmaliaVideoOverlayRepository
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.ui.tracking.VideoOverlayInteractionTracker
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.model.VideoOverlayVideoDetails
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties

internal class VideoOverlayViewModel(
    private val interactionTracker: VideoOverlayInteractionTracker,
    private val module: AmaliaVideoOverlayUiModule,
    private val overlayRepository: AmaliaVideoOverlayRepository,
    adProperties: MCDPGAdTrackingProperties,
    productionId: String,
    userId: String?,
) : ViewModel() {
    /**
     * The defaults of VideoOverlayState leave recommendations in LoadingState and video details
     * null until the load or a VideoLoaded action fills them.
     */
    private val mutableState = MutableStateFlow(
        VideoOverlayState(
            playerState = VideoOverlayState.PlayerState(
                productionId = productionId,
                trackingParameters = AmaliaVideoTrackingParameters(
                    startingMethod = AmaliaVideoStartingMethod.ClickToPlay,
                    playerPlaybackMode = AmaliaVideoPlayerPlaybackMode.NativeOverlay,
                    adProperties = adProperties,
                ),
            ),
        ),
    )
    /**
     * Nothing is replayed to late collectors; with one extra slot and DROP_OLDEST, tryEmit always
     * succeeds, but an event nobody has collected yet is replaced by the next one.
     */
    private val mutableEventFlow = MutableSharedFlow<VideoOverlayEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val state: StateFlow<VideoOverlayState> = mutableState
    val eventFlow: Flow<VideoOverlayEvent> = mutableEventFlow

    init {
        loadRecommendations(productionId, userId)
    }

    /**
     * Single entry point for UI actions; each handler runs on the caller's thread and changes
     * state through update or emits on the event flow.
     */
    fun onAction(action: VideoOverlayAction) {
        when (action) {
            is VideoOverlayAction.RecommendationClick -> onRecommendationClick(action)
            is VideoOverlayAction.ShareClick -> onShareClick(action)
            is VideoOverlayAction.VideoCompleted -> onVideoCompleted()
            is VideoOverlayAction.VideoLoaded -> onVideoLoaded(action)
        }
    }

    /**
     * The feature provider is queried on every completion rather than cached in a field.
     */
    private fun getAutoPlayNext(): Boolean = module.featureProvider().contains(MCDPGVideoOverlayFeature.AutoPlayNext)

    /**
     * Picks the recommendation after the current one. If the current video is not in the list,
     * this falls back to the first entry, or null for an empty list. At the end of the list it
     * returns null, so autoplay stops.
     */
    private fun List<AmaliaRecommendation>.findNextVideo(currentProductionId: String): AmaliaRecommendation? {
        val currentIndex = indexOfFirst { it.productionId == currentProductionId }
        // With recommendations A, B, C: current B is at index 1 and gives C, current C is at
        // lastIndex and gives null, and an unknown id gives -1 and so A.
        return when (currentIndex) {
            -1 -> firstOrNull()
            lastIndex -> null
            else -> get(currentIndex.inc())
        }
    }

    private fun loadRecommendations(productionId: String, userId: String?) {
        viewModelScope.launch {
            // Suspends until the repository answers; a failure only moves the state to ErrorState
            // and nothing here retries.
            val result = overlayRepository.getRecommendations(productionId, userId)
            when (result) {
                is AmaliaResult.Failure -> onRecommendationsFailure()
                is AmaliaResult.Success -> onRecommendationsSuccess(productionId, result.value)
            }
        }
    }

    /**
     * Every entry is copied with isPlaying set only where its id matches, so for A, B and
     * production B the result is A not playing, B playing.
     */
    private fun markPlaying(recommendations: List<AmaliaRecommendation>, productionId: String): List<AmaliaRecommendation> = buildList(recommendations.size) {
        recommendations.forEach { add(it.copy(isPlaying = it.productionId == productionId)) }
    }

    private fun onRecommendationClick(action: VideoOverlayAction.RecommendationClick) {
        updateVideoIntent(
            productionId = action.recommendation.productionId,
            startingMethod = AmaliaVideoStartingMethod.ClickToPlay,
        )
        // The tracker gets a 1-based position, so the teaser at index 0 is reported as 1.
        interactionTracker.onTeaserClicked(
            productionId = action.recommendation.productionId,
            recommendationId = action.recommendation.recommendationId,
            position = action.index.inc(),
        )
    }

    private fun onRecommendationsFailure() {
        mutableState.update {
            it.copy(recommendationsState = VideoOverlayState.RecommendationsState.ErrorState)
        }
    }

    private fun onRecommendationsSuccess(productionId: String, recommendations: List<AmaliaRecommendation>) {
        mutableState.update {
            it.copy(recommendationsState = toContentState(recommendations, productionId))
        }
    }

    private fun onShareClick(action: VideoOverlayAction.ShareClick) {
        // The share event goes out before tracking, and the result of tryEmit is not checked.
        mutableEventFlow.tryEmit(VideoOverlayEvent.ShareRecommendation(action.shareInfo))
        interactionTracker.onShareClicked(
            productionId = action.recommendation.productionId,
        )
    }

    private fun onVideoCompleted() {
        if (getAutoPlayNext()) {
            val currentProductionId = state.value.playerState.productionId
            // recommendations is null unless the state is ContentState, so autoplay does nothing
            // while loading or after an error, and stops after the last entry.
            val nextVideo = state.value.recommendations?.findNextVideo(currentProductionId)
            nextVideo?.let {
                updateVideoIntent(
                    productionId = it.productionId,
                    startingMethod = AmaliaVideoStartingMethod.AutoPlayNext,
                )
            }
        }
    }

    private fun onVideoLoaded(action: VideoOverlayAction.VideoLoaded) {
        val production = action.playable.production

        // A null production leaves both title and timestamp null, and the previous details are
        // replaced as a whole.
        mutableState.update {
            it.copy(
                videoDetails = VideoOverlayVideoDetails(
                    title = production?.title,
                    publicationTimestamp = production?.publicationTimestampMs,
                ),
            )
        }
    }

    private fun toContentState(recommendations: List<AmaliaRecommendation>, productionId: String) = VideoOverlayState.RecommendationsState.ContentState(
        recommendations = markPlaying(recommendations, productionId),
    )

    private fun updateVideoIntent(productionId: String, startingMethod: AmaliaVideoStartingMethod) {
        // Built from the current snapshot before update; when no list is loaded this is null and
        // the elvis below keeps the existing Loading or Error state.
        val updatedRecommendationContentState = state.value.recommendations?.let { toContentState(it, productionId) }
        // copyNextPlay is called on the current tracking parameters with the new starting method,
        // so each switch builds on the previous playback's parameters.
        val nextParameters = state.value.playerState.trackingParameters.copyNextPlay(startingMethod)

        mutableState.update {
            it.copy(
                playerState = VideoOverlayState.PlayerState(
                    productionId = productionId,
                    trackingParameters = nextParameters,
                ),
                recommendationsState = updatedRecommendationContentState ?: it.recommendationsState,
            )
        }
    }
}
