/*
 * Models the frame as loading, an error, or one of three content phases; AmaliaVideoPlayerFrame
 * picks one composable per case with an exhaustive when.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player

import nl.garnolin.mcdpg.amalia.video.modern.data.model.AmaliaVideoRecommendations
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

/**
 * What the player frame shows: loading, an error, or content for a resolved playable.
 */
sealed interface VideoPlayerFrameState {
    data object LoadingState : VideoPlayerFrameState

    /**
     * @property message the readable error with its code
     * @property deviceId shown as the reference for support
     */
    data class ErrorState(val message: String, val deviceId: String) : VideoPlayerFrameState

    /**
     * All content phases share playable, so code can read it without knowing the phase.
     */
    sealed interface ContentState : VideoPlayerFrameState {
        val playable: AmaliaVideoPlayable

        data class IdleState(override val playable: AmaliaVideoPlayable) : ContentState

        data class PlayingState(override val playable: AmaliaVideoPlayable) : ContentState

        /**
         * Recommendations may be null, so the completed view must handle their absence.
         */
        data class CompletedState(
            override val playable: AmaliaVideoPlayable,
            val recommendations: AmaliaVideoRecommendations?,
        ) : ContentState
    }
}
