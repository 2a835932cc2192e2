/*
 * Builds interaction tracking events for the car screens and hands them to the tracking
 * dispatcher. Each public method starts from one shared builder, adds parameters for its own event
 * where needed, builds the event, converts it and dispatches it. The class keeps no state beyond
 * its two injected collaborators, so its methods can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.car.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

class CarInteractionTracker(
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * Every event gets the CarPlay origin, "car_play" as both screen name and page type, and the
     * fixed "car" argument, so only the event name and extra parameters differ between events.
     */
    private fun createDefaultEventBuilder(name: AmaliaInteractionTrackingEventName) =
        trackingEventBuilderFactory.create(
            AmaliaTrackingEventOrigin.CarPlay,
            name,
            DEFAULT_SCREEN_NAME,
            "car"
        ).apply {
            withPageType(DEFAULT_SCREEN_NAME)
        }

    /**
     * Events are converted with toMCDPGTrackingEvent before dispatch because the dispatcher
     * receives the converted form, not the interaction event itself.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) =
        dispatcher.dispatch(event.toMCDPGTrackingEvent())

    companion object {

        private const val DEFAULT_SCREEN_NAME = "car_play"
    }

    fun onCarStarted() {
        val event = createDefaultEventBuilder(CarTrackingEventNames.CarOpened)
        dispatch(event.build())
    }

    fun onCarEnded() {
        val event = createDefaultEventBuilder(CarTrackingEventNames.CarClosed)
        dispatch(event.build())
    }

    /**
     * The list id is sent as the page name, the episode id as the audio id, and maxItems as the
     * total item count; none of these values are checked here.
     */
    fun onCarListItemClicked(episodeId: String, position: Int, listId: String, maxItems: Int) {
        val event = createDefaultEventBuilder(CarTrackingEventNames.CarListItemClicked).apply {
            withCarListClickParameters(
                pageName = listId,
                audioId = episodeId,
                position = position,
                totalItems = maxItems
            )
        }
        dispatch(event.build())
    }

    fun onCarVoiceSearch(query: String) {
        val event = createDefaultEventBuilder(CarTrackingEventNames.CarVoiceSearch).apply {
            withCarVoiceSearchParameters(query = query)
        }
        dispatch(event.build())
    }

    /**
     * Path and title are passed through unchanged; CarTracking supplies an empty title when it has
     * none.
     */
    fun onCarView(path: String, title: String) {
        val event = createDefaultEventBuilder(CarTrackingEventNames.CarView).apply {
            withCarViewParameters(path, title)
        }
        dispatch(event.build())
    }
}
