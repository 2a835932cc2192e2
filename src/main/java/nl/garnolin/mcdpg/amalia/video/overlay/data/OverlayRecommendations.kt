/*
 * Pairs the overlay items with a flag for whether the experiment is on.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data

data class OverlayRecommendations(
    val isExperimentEnabled: Boolean,
    val items: List<OverlayRecommendation>
)
