/*
 * A single-method callback the host implements; as a fun interface it can be given as a lambda.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

/**
 * Receives every event dispatched through [MCDPGTrackingDispatcher].
 */
fun interface MCDPGTrackingObserver {
    fun onTrackingEvent(event: MCDPGTrackingEvent)
}
