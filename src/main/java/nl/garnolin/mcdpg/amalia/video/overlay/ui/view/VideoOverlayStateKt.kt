@file:JvmName("VideoOverlayStateKt")

package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation

/**
 * Yields the recommendation list only while the state is ContentState, and null while loading or
 * after an error.
 */
public val VideoOverlayState.recommendations: List<AmaliaRecommendation>?
    get() {
        val recommendationState = recommendationsState
        return (recommendationState as? VideoOverlayState.RecommendationsState.ContentState)?.recommendations
    }
