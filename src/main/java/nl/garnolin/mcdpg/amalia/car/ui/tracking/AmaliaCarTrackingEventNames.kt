/*
 * Holds the interaction tracking event names that the car UI reports, each one wrapping the string
 * sent to tracking.
 */
package nl.garnolin.mcdpg.amalia.car.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object AmaliaCarTrackingEventNames {
    val CarOpened: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("car_open")
    val CarClosed: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("car_close")
    /**
     * The screen view is reported under the name screen_info, not under a car-prefixed name like
     * the open and close events.
     */
    val CarView: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("screen_info")
    val CarListItemClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("teaser_click")

    val CarVoiceSearch: AmaliaInteractionTrackingEventName =
        AmaliaInteractionTrackingEventName("search")
}
