/*
 * Holds the two interaction event names the video overlay tracker reports: teaser clicks and share
 * clicks, each wrapping a fixed string id.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object AmaliaVideoOverlayTrackingEventNames {

    /**
     * Name for "Teaser Clicked"
     */
    val TeaserClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("teaser_click")

    /**
     * Name for the share
     */
    val ShareClicked: AmaliaInteractionTrackingEventName = AmaliaInteractionTrackingEventName("player_share")
}
