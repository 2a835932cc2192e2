package nl.garnolin.mcdpg.amalia.tracking.dispatcher

/**
 * The SDK's trackers dispatch through the one [MCDPGTrackingDispatcher] the host app observes.
 */
typealias AmaliaTrackingDispatcher = MCDPGTrackingDispatcher
