/*
 * Defines the interaction event names the podcast destination reports. Each one wraps a fixed
 * snake_case string in AmaliaInteractionTrackingEventName, so callers pass a typed name instead of
 * a raw string.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

@Suppress("MemberVisibilityCanBePrivate")
object PodcastDestinationTrackingEventNames {

    val AddToList: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("add_to_list")
    val RemoveFromList: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("remove_from_list")
    val ScreenInfo: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("screen_info")
    /**
     * The property is named TeaserClicked, but the string that is reported is "teaser_click".
     */
    val TeaserClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("teaser_click")
    val ExpandText: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("expand_text")
    val CallToActionClick: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("call_to_action_click")
}
