package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

/**
 * A tracking event as the host app receives it from [MCDPGTrackingDispatcher]: the event name, the
 * part of the SDK it comes from and its string parameters.
 */
data class MCDPGTrackingEvent(
    val name: String,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: Map<String, String>,
)
