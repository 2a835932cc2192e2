package nl.garnolin.mcdpg.amalia.tracking.interaction

/**
 * The name of an interaction event as it is sent, e.g. "teaser_click".
 */
data class AmaliaInteractionTrackingEventName(val value: String)
