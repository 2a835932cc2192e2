/*
 * Holds the state for a video overlay: the media source that is playing, a recommendation list
 * that starts out loading, and share info for the current video. The init block builds the first
 * source, publishes it, and then loads recommendations on the main dispatcher; their result turns
 * the list state into Ready. Choosing a recommendation, or autoplay after a video ends, builds a
 * new source, marks that item as playing and refreshes the share info. Mute and content state are
 * only stored here; they are read when a later source is built or when rotation is tracked.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature as MCDPGLegacyVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayAdPropertiesProvider
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayMediaSourceFactory
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendationRepository
import nl.garnolin.mcdpg.amalia.video.overlay.tracking.VideoOverlayInteractionTracker
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking

internal class AmaliaVideoOverlayViewModel(
    userId: String?,
    initialMcId: String,
    private val adPropertiesProvider: AmaliaVideoOverlayAdPropertiesProvider,
    private val featureProvider: () -> Set<MCDPGLegacyVideoOverlayFeature>,
    private val trackingPropertiesProvider: AmaliaVideoOverlayTrackingPropertiesProvider,
    private val mediaSourceFactory: AmaliaVideoOverlayMediaSourceFactory,
    private val shareInfoStateMapper: AmaliaShareInfoStateMapper,
    private val interactionTracking: VideoOverlayInteractionTracker,
    private val videoUiTracking: VideoUiInteractionTracking,
    recommendationRepository: OverlayRecommendationRepository,
    mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Read only when a media source is built, so a change affects the next source and not the one
     * already playing.
     */
    private var isMuted: Boolean = false
    /**
     * Only stored here so onScreenRotation can pass the latest player state to tracking.
     */
    private var contentState: ContentState = ContentState.Idle()

    /**
     * Calls featureProvider on every read, so a change in the feature set applies at the next
     * video completion.
     */
    private val autoPlayNext: Boolean
        get() = this.featureProvider.invoke().contains(MCDPGLegacyVideoOverlayFeature.AutoPlayNext)

    private val largeThumbnailsEnabled: Boolean
        get() = this.featureProvider.invoke().contains(MCDPGLegacyVideoOverlayFeature.LargeThumbnails)

    /**
     * Gives an empty list while loading, so code that reads it before the fetch finishes sees no
     * candidates.
     */
    private val recommendations: List<OverlayRecommendation>
        get() = when (val state = this.viewState.value.recommendationsState) {
            RecommendationsState.Loading -> emptyList()
            is RecommendationsState.Ready -> state.recommendations
        }

    data class ViewState(
        val mediaSource: MyChannelsMediaSource,
        val largeThumbnailsEnabled: Boolean = false,
        val recommendationsState: RecommendationsState = RecommendationsState.Loading,
        val currentShareInfo: ShareInfo? = null,
    )

    /**
     * Loading turns into Ready once, through the fetch result or an earlier source change, and
     * never goes back.
     */
    sealed class RecommendationsState {

        object Loading : RecommendationsState()

        data class Ready(
            val recommendations: List<OverlayRecommendation>,
        ) : RecommendationsState()
    }

    private val mutableViewState: MutableStateFlow<ViewState>

    val viewState: StateFlow<ViewState>

    /**
     * The providers are initialised before the first source is built, and the view state exists
     * before the coroutine can write to it.
     */
    init {
        this.adPropertiesProvider.onInit()
        this.trackingPropertiesProvider.onInit()

        val initialMediaSource = this.mediaSourceFactory.createMyChannelsMediaSource(
            mcId = initialMcId,
            isMuted = this.isMuted,
        )
        this.trackingPropertiesProvider.setPlayerStartingMethod("clicktoplay")

        this.mutableViewState = MutableStateFlow(
            ViewState(
                mediaSource = initialMediaSource,
                largeThumbnailsEnabled = this.largeThumbnailsEnabled,
            ),
        )
        this.viewState = this.mutableViewState.asStateFlow()

        // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the result arrives.
        this.viewModelScope.launch(
            context = mainDispatcher,
        ) {
            val recommendations = recommendationRepository.getRecommendations(
                userId = userId,
                src = initialMediaSource,
            )

            this@AmaliaVideoOverlayViewModel.updateViewState(
                result = recommendations,
            )
        }
    }

    /**
     * Gives the same player key to the tracking and ad providers for the bound source.
     */
    fun onBindSource(
        playerKey: String,
    ) {
        this.trackingPropertiesProvider.onSourceBound(playerKey)
        this.adPropertiesProvider.onSourceBound(playerKey)
    }

    override fun onCleared() {
        this.adPropertiesProvider.onCleared()
        this.trackingPropertiesProvider.onCleared()
    }

    fun onContentStateChanged(contentState: ContentState) {
        this.contentState = contentState
    }

    fun onMute(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    /**
     * The player starting method is set inside setNewMediaSource before the new view state goes
     * out.
     */
    fun onRecommendationSelected(recommendation: OverlayRecommendation) {
        this.setNewMediaSource(
            mcId = recommendation.mcId,
            playerStartingMethod = "clicktoplay",
        )

        // The reported position is one-based: a recommendation with index 0 is reported as 1.
        this.interactionTracking.onTeaserClicked(
            contentId = recommendation.mcId,
            position = recommendation.index + 1,
            recoId = recommendation.recoResponseId,
        )
    }

    fun onScreenRotation() {
        this.videoUiTracking.onRotateToFullscreenFromOverlay(
            state = this.contentState,
        )
    }

    fun onShareClicked() {
        this.interactionTracking.onVideoOverlayShareClicked(
            contentId = this.viewState.value.mediaSource.mcId,
        )
    }

    /**
     * Does nothing when AutoPlayNext is off, when the finished source is not a
     * MyChannelsMediaSource, or when there is no next candidate.
     */
    fun onVideoCompleted(mediaSource: VideoAmaliaMediaSource) {
        if (!this.autoPlayNext) {
            return
        }
        val nextMcId = (mediaSource as? MyChannelsMediaSource)?.mcId
            ?.let {
                this.findNextVideoToPlay(
                    candidates = this.recommendations,
                    currentMcId = it,
                )
            }
            ?: return

        this.setNewMediaSource(
            mcId = nextMcId,
            playerStartingMethod = "autoplaynext",
        )
    }

    fun onVideoFirstFrameDisplayed() {
        this.adPropertiesProvider.onVideoFirstFrameDisplayed()
    }

    // Falls back to the first candidate when the current video is not in the list;
    // returns null when the current video is the last one.
    private fun findNextVideoToPlay(
        candidates: List<OverlayRecommendation>,
        currentMcId: String,
    ): String? {
        // For example, with candidates a, b and c: current b gives index 1 and returns c, current
        // c gives lastIndex and returns null, and an unknown id returns a.
        val index = candidates.indexOfFirst { it.mcId == currentMcId }

        return when (index) {
            // This branch comes before lastIndex, so an empty list, whose lastIndex is also -1,
            // falls here and returns null through firstOrNull.
            NOT_FOUND_INDEX -> candidates.firstOrNull()?.mcId
            candidates.lastIndex -> null
            else -> candidates[index + 1].mcId
        }
    }

    /**
     * Returns new copies in which only items whose mcId matches have isPlaying true; all others
     * are cleared.
     */
    private fun markPlayingVideo(
        candidates: List<OverlayRecommendation>,
        mcId: String,
    ) = candidates.map {
        it.copy(isPlaying = mcId == it.mcId)
    }

    /**
     * Sets the list state to Ready even when recommendations are still loading. In that case it
     * holds an empty list until the fetch result replaces it.
     */
    private fun setNewMediaSource(
        mcId: String,
        playerStartingMethod: String,
    ) {
        val newMediaSource = this.mediaSourceFactory.createMyChannelsMediaSource(
            mcId = mcId,
            isMuted = this.isMuted,
        )
        this.trackingPropertiesProvider.setPlayerStartingMethod(
            method = playerStartingMethod,
        )

        // The list and share info are taken from the current state, so they match the
        // recommendations already shown.
        this.mutableViewState.value = this.viewState.value.copy(
            mediaSource = newMediaSource,
            recommendationsState = RecommendationsState.Ready(
                recommendations = this.markPlayingVideo(
                    candidates = this.recommendations,
                    mcId = mcId,
                ),
            ),
            currentShareInfo = this.shareInfoStateMapper.getCurrentShareInfo(
                recommendations = this.recommendations,
                mcId = mcId,
            ),
        )
    }

    private fun updateViewState(
        result: AmaliaResult<List<OverlayRecommendation>>,
    ) {
        // A failure gives an empty Ready list and keeps the source and share info, so the overlay
        // stops showing loading but offers no candidates.
        when (result) {
            is AmaliaResult.Failure -> {
                this.mutableViewState.value = this.viewState.value.copy(
                    recommendationsState = RecommendationsState.Ready(
                        recommendations = emptyList(),
                    ),
                )
            }

            is AmaliaResult.Success -> {
                // Uses the source that is playing when the result arrives, which may differ from
                // the one the request was made with.
                val newMcId = this.viewState.value.mediaSource.mcId

                this.mutableViewState.value = this.viewState.value.copy(
                    largeThumbnailsEnabled = this.largeThumbnailsEnabled,
                    recommendationsState = RecommendationsState.Ready(
                        recommendations = this.markPlayingVideo(
                            candidates = result.value,
                            mcId = newMcId,
                        ),
                    ),
                    currentShareInfo = this.shareInfoStateMapper.getCurrentShareInfo(
                        recommendations = result.value,
                        mcId = newMcId,
                    ),
                )
            }
        }
    }

    companion object {

        /**
         * The value indexOfFirst returns when no candidate matches.
         */
        private const val NOT_FOUND_INDEX = -1
    }
}
