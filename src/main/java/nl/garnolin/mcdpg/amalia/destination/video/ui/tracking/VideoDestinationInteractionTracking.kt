/*
 * Turns video destination interactions into tracking events and hands them to the dispatcher. Each
 * public method starts from a builder made by the factory, adds its own parameters inside apply,
 * builds the event and passes it to dispatch, which converts it with toMCDPGTrackingEvent before
 * sending. The class keeps no state between calls, so its methods can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilder
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

class VideoDestinationInteractionTracking(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * Every event gets the VideoDestination origin and the fixed screen name "video_destination";
     * only the event name differs between methods.
     */
    private fun createDefaultEventBuilder(name: AmaliaInteractionTrackingEventName): AmaliaInteractionTrackingEventBuilder =
        trackingEventBuilderFactory.create(
            origin = AmaliaTrackingEventOrigin.VideoDestination,
            name = name,
            destinationScreenName = "video_destination"
        )

    /**
     * This is the single exit point, so callers never handle the conversion to the dispatcher's
     * event type.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    fun onFavouritesChanged(contentId: String, added: Boolean) {
        // When added is true the event is add_to_list, and when it is false the event is
        // remove_from_list.
        val favouriteEventName = if (added) {
            VideoDestinationTrackingEventNames.FavouriteAdded
        } else {
            VideoDestinationTrackingEventNames.FavouriteRemoved
        }
        dispatch(
            createDefaultEventBuilder(favouriteEventName).apply {
                withContentId(contentId)
                // The content type and list name are fixed, so every favourite change is reported
                // as a video series in the favourites list.
                withContentType("video-series")
                withListName("favourites")
            }.build()
        )
    }

    fun onPushSubscriptionChange(urn: String, pushEnabled: Boolean) {
        dispatch(
            createDefaultEventBuilder(VideoDestinationTrackingEventNames.PushChanged).apply {
                withPushChangedParameters(urn, pushEnabled)
            }.build()
        )
    }

    fun onScreenInfo(
        pageType: String,
        pageNavpath: String,
        pageCategory: String,
        pageScreenName: String,
        pageWorldIdentifier: String
    ) {
        dispatch(
            createDefaultEventBuilder(VideoDestinationTrackingEventNames.ScreenInfo).apply {
                withPageParameters(
                    pageType = pageType,
                    pageNavpath = pageNavpath,
                    pageCategory = pageCategory,
                    pageScreenName = pageScreenName,
                    pageWorldIdentifier = pageWorldIdentifier
                )
            }.build()
        )
    }

    fun onShare(contentId: String, contentType: String) {
        dispatch(
            createDefaultEventBuilder(VideoDestinationTrackingEventNames.Share).apply {
                withShareParameters(contentId)
                // The content type comes from the caller, so it differs from the hard-coded
                // favourites type; the reducer passes "show" or "episode" here.
                withContentType(contentType)
            }.build()
        )
    }

    /**
     * The index arrives zero-based from the reducer, so the first teaser (index 0) is sent as
     * position 1 and the fourth (index 3) as position 4.
     */
    fun onTeaserClicked(contentId: String, index: Int, type: String, list: String) {
        dispatch(
            createDefaultEventBuilder(VideoDestinationTrackingEventNames.TeaserClicked).apply {
                // Tracked positions are one-based
                withTeaserParameters(
                    contentId = contentId,
                    list = list,
                    indexItemInList = (index + 1),
                    type = type
                )
            }.build()
        )
    }
}
