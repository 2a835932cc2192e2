/*
 * Holds the interaction event names CarInteractionTracker sends; screen views go out as
 * "screen_info" and list item clicks as "teaser_click".
 */
package nl.garnolin.mcdpg.amalia.car.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object CarTrackingEventNames {

    val CarOpened = AmaliaInteractionTrackingEventName("car_open")

    val CarClosed = AmaliaInteractionTrackingEventName("car_close")

    val CarView = AmaliaInteractionTrackingEventName("screen_info")

    val CarListItemClicked = AmaliaInteractionTrackingEventName("teaser_click")

    val CarVoiceSearch = AmaliaInteractionTrackingEventName("search")
}
