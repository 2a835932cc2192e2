/*
 * Holds the event names the video destination sends, one per tracked interaction; a favourite
 * change uses one name for adding and another for removing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object VideoDestinationTrackingEventNames {
    val FavouriteAdded = AmaliaInteractionTrackingEventName("add_to_list")
    val FavouriteRemoved = AmaliaInteractionTrackingEventName("remove_from_list")
    /**
     * This name is sent on page load, together with the page parameters.
     */
    val ScreenInfo = AmaliaInteractionTrackingEventName("screen_info")
    val TeaserClicked = AmaliaInteractionTrackingEventName("teaser_click")
    val PushChanged = AmaliaInteractionTrackingEventName("push_subscription_change")
    val Share = AmaliaInteractionTrackingEventName("share")
}
