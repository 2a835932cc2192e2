/*
 * Holds the interaction event names that the video UI reports, one for each tracked action: a
 * quality choice, fullscreen by rotation or by click, and a clickout.
 */
package nl.garnolin.mcdpg.amalia.video.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object AmaliaVideoUiTrackingEventNames {

    val VideoQualitySelected = AmaliaInteractionTrackingEventName("player_video_quality_selected")
    val RotateToFullscreen = AmaliaInteractionTrackingEventName("player_rotate_to_fullscreen")
    val ClickToFullscreen = AmaliaInteractionTrackingEventName("player_click_to_fullscreen")
    val ClickOnClickout = AmaliaInteractionTrackingEventName("player_clickout")
}
