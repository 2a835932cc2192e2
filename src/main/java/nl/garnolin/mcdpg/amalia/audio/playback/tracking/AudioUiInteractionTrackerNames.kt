/*
 * Holds the fixed event names used by AmaliaAudioUiInteractionTracker. Each wraps the string
 * identifier sent with its tracking event, so editing a string changes the event name that
 * reporting receives.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object AudioUiInteractionTrackerNames {
    val ShowDescription = AmaliaInteractionTrackingEventName("player_view_show_description")
    val ShareClicked = AmaliaInteractionTrackingEventName("player_share")
    val TeaserClicked = AmaliaInteractionTrackingEventName("teaser_click")
    val ClickToPlayer = AmaliaInteractionTrackingEventName("player_podcast_click_to_player")
    val ClickToDescription = AmaliaInteractionTrackingEventName("player_podcast_click_to_description")
}
