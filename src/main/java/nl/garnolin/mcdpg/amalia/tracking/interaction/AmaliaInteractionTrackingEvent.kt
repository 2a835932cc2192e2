package nl.garnolin.mcdpg.amalia.tracking.interaction

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

/**
 * A user interaction (click, share, screen view, ...) with its string parameters.
 */
data class AmaliaInteractionTrackingEvent(
    val name: AmaliaInteractionTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: Map<String, String>,
)
