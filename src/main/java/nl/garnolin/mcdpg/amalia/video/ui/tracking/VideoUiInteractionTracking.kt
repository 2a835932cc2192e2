/*
 * Turns user actions in the video player and overlay into interaction tracking events and sends
 * them on. Each public method gets a builder from the factory with an origin and an event name,
 * then adds the parameters for that action. It builds the event and passes it to the private
 * dispatch extension, which converts it to an MCDPG tracking event for the dispatcher. The class
 * keeps no state besides its two injected collaborators, so its methods can be called in any
 * order.
 */
package nl.garnolin.mcdpg.amalia.video.ui.tracking

import nl.garnolin.mcdpg.amalia.player.legacy.state.ext.isShowingAd
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory

class VideoUiInteractionTracking(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory,
) {

    fun onVideoQualityClicked(contentId: String, quality: String) {
        // Player-level events pass null as the third factory argument, while both overlay events
        // pass "video_overlay".
        trackingEventBuilderFactory.create(AmaliaTrackingEventOrigin.VideoPlayer, AmaliaVideoUiTrackingEventNames.VideoQualitySelected, null)
            .withQualityParameters(contentId, quality)
            .build()
            .dispatch()
    }

    fun onClickToFullscreenFromOverlay(state: ContentState) {
        // The content type is read from the state at the moment of the tap, so a tap during an ad
        // is reported as "advertisement" rather than "video".
        trackingEventBuilderFactory.create(AmaliaTrackingEventOrigin.VideoOverlay, AmaliaVideoUiTrackingEventNames.ClickToFullscreen, "video_overlay")
            .withContentType(state.toContentType())
            .build()
            .dispatch()
    }

    fun onRotateToFullscreenFromOverlay(state: ContentState) {
        trackingEventBuilderFactory.create(AmaliaTrackingEventOrigin.VideoOverlay, AmaliaVideoUiTrackingEventNames.RotateToFullscreen, "video_overlay")
            .withContentType(state.toContentType())
            .build()
            .dispatch()
    }

    fun onClickoutClicked(contentId: String) {
        trackingEventBuilderFactory.create(AmaliaTrackingEventOrigin.VideoPlayer, AmaliaVideoUiTrackingEventNames.ClickOnClickout, null)
            .withContentId(contentId)
            .build()
            .dispatch()
    }

    private fun AmaliaInteractionTrackingEvent.dispatch() {
        dispatcher.dispatch(toMCDPGTrackingEvent())
    }

    private fun ContentState.toContentType() = if (isShowingAd()) "advertisement" else "video"
}
