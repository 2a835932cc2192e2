/*
 * Builds interaction tracking events for the video overlay and sends them through the injected
 * dispatcher. Each public method asks the factory for a builder with the VideoOverlay origin, its
 * own event name and the destination screen "video_overlay". It then adds click-specific
 * parameters, builds the event and passes it to dispatch. No state is kept between calls beyond
 * the two constructor collaborators, so the methods can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

internal class VideoOverlayInteractionTracker internal constructor(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val eventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * Both click methods end here, so the conversion to the dispatcher's event type happens in one
     * place.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    fun onShareClicked(productionId: String) {
        eventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.VideoOverlay,
                name = VideoOverlayTrackingEventNames.ShareClicked,
                destinationScreenName = "video_overlay"
            )
            .apply { withShareParameters(productionId) }
            .build()
            .also { dispatch(it) }
    }

    fun onTeaserClicked(
        productionId: String,
        recommendationId: String,
        position: Int
    ) {
        eventBuilderFactory
            .create(
                origin = AmaliaTrackingEventOrigin.VideoOverlay,
                name = VideoOverlayTrackingEventNames.TeaserClicked,
                destinationScreenName = "video_overlay"
            )
            .apply {
                // The caller's position is passed through unchanged, and the list name is a fixed
                // label for this overlay.
                withTeaserParameters(
                    contentId = productionId,
                    list = "video overlay recommendations",
                    indexItemInList = position
                )
                withRecommendationId(recommendationId)
            }
            .build()
            .also { dispatch(it) }
    }
}
