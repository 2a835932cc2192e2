/*
 * Event names for the two miniplayer interactions the tracker reports: closing the miniplayer and
 * opening the fullscreen player.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object PodcastMiniplayerTrackingNames {
    val Close = AmaliaInteractionTrackingEventName("player_mini_close")
    val OpenFullscreen = AmaliaInteractionTrackingEventName("player_mini_open_fullscreen")
}
