/*
 * Names the tracking events for the games destination. TodayExploreCtaClicked has no dedicated
 * method in GamesDestinationInteractionTracking, but onInteractionEvent accepts any name.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object GamesDestinationTrackingEventNames {
    val ScreenInfo = AmaliaInteractionTrackingEventName("screen_info")
    val TeaserClick = AmaliaInteractionTrackingEventName("teaser_click")
    val PushSubscriptionChange = AmaliaInteractionTrackingEventName("push_subscription_change")
    val TodayExploreCtaClicked = AmaliaInteractionTrackingEventName("today_explore_cta_clicked")
}
