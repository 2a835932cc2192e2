@file:JvmName("VideoOverlayStateKt")

package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.model.VideoOverlayVideoDetails
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters

/**
 * The state of the overlay video pane.
 *
 * @property playerState The [PlayerState] with details for the ongoing video.
 * @property recommendationsState The [recommendationsState] with the recommendations for this video.
 * @property videoDetails The details for the video that is loaded in the player.
 */
public data class VideoOverlayState(
    val playerState: PlayerState,
    val recommendationsState: RecommendationsState = RecommendationsState.LoadingState,
    val videoDetails: VideoOverlayVideoDetails? = null,
) {
    /**
     * Represents the state of the player.
     *
     * @property productionId The ID of the video that is playing.
     * @property trackingParameters Tracking data for the ongoing playback.
     */
    public data class PlayerState(
        val productionId: String,
        val trackingParameters: AmaliaVideoTrackingParameters,
    )

    /**
     * Represents the possible state for recommendations.
     *
     * The consumer is able to tell the logic what to do based on the subtype of [RecommendationsState] it is dealing with.
     */
    public sealed interface RecommendationsState {
        /**
         * [RecommendationsState] that represents loading, initial state of [RecommendationsState].
         */
        public data object LoadingState : RecommendationsState

        /**
         * [RecommendationsState] that represents an initial loading error, of the [ContentState] content.
         */
        public data object ErrorState : RecommendationsState

        /**
         * [RecommendationsState] that represents a successful loading, initial state of [ContentState].
         */
        public data class ContentState(val recommendations: List<AmaliaRecommendation>) : RecommendationsState
    }
}

/**
 * Yields the recommendation list only while the state is ContentState, and null while loading or
 * after an error.
 */
public val VideoOverlayState.recommendations: List<AmaliaRecommendation>?
    get() {
        val recommendationState = recommendationsState
        return (recommendationState as? VideoOverlayState.RecommendationsState.ContentState)?.recommendations
    }
