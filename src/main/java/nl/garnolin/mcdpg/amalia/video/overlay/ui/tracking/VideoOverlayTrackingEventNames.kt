/*
 * Holds the event names the overlay tracker hands to the event builder factory.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object VideoOverlayTrackingEventNames {

    val TeaserClicked = AmaliaInteractionTrackingEventName("teaser_click")
    val ShareClicked = AmaliaInteractionTrackingEventName("player_share")
}
