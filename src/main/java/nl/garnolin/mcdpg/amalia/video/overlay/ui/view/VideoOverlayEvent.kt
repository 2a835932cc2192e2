package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * Events emitted by the video overlay.
 */
sealed interface VideoOverlayEvent {
    /**
     * Event emitted when a recommendation is shared.
     *
     * @property shareInfo The information about the shared recommendation.
     */
    data class ShareRecommendation(val shareInfo: ShareInfo) : VideoOverlayEvent
}
