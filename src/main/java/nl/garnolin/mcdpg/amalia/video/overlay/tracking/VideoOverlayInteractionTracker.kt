/*
 * Turns video overlay clicks into interaction tracking events and sends them to a dispatcher. Each
 * public method gets a fresh builder from the factory, tagged with the VideoOverlay origin, an
 * event name and the "video_overlay" label. It then adds its own parameters, builds the event and
 * passes it to the private dispatch, which converts it to the MCDPG form before dispatching.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

/**
 * Tracker for the video overlay interactions.
 */
internal class VideoOverlayInteractionTracker(
    val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {

    /**
     * This method will dispatch the given event to the tracking dispatcher.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        // Converting here means both public methods send the same event form to the dispatcher.
        val mcdpgEvent = event.toMCDPGTrackingEvent()
        dispatcher.dispatch(mcdpgEvent)
    }

    /**
     * Track the user clicks the teaser.
     */
    fun onTeaserClicked(
        contentId: String,
        position: Int,
        recoId: String,
    ) {
        val builder = trackingEventBuilderFactory.create(
            AmaliaTrackingEventOrigin.VideoOverlay,
            AmaliaVideoOverlayTrackingEventNames.TeaserClicked,
            "video_overlay"
        )
        // The position is passed unchanged as the item index within the fixed list name, with no
        // range check.
        builder.withTeaserParameters(
            contentId = contentId,
            list = "video overlay recommendations",
            indexItemInList = position
        )
        builder.withRecommendationId(recoId)
        dispatch(builder.build())
    }

    /**
     * Track the user clicks share in the video overlay.
     */
    fun onVideoOverlayShareClicked(contentId: String) {
        val builder = trackingEventBuilderFactory.create(
            AmaliaTrackingEventOrigin.VideoOverlay,
            AmaliaVideoOverlayTrackingEventNames.ShareClicked,
            "video_overlay"
        )
        builder.withShareParameters(
            contentId = contentId
        )
        dispatch(builder.build())
    }
}
