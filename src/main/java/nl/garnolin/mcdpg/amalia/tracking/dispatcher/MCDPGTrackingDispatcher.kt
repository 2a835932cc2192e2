/*
 * Fans tracking events out to registered observers: dispatch optionally logs the event, then calls
 * every observer in registration order on the caller's thread. Observers sit in a copy-on-write
 * list, so adding or removing one during a dispatch does not disturb the loop in progress.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

class MCDPGTrackingDispatcher {

    private val observers by lazy {
        CopyOnWriteArrayList<MCDPGTrackingObserver>()
    }

    fun addObserver(observer: MCDPGTrackingObserver) {
        observers.add(observer)
    }

    fun dispatch(event: MCDPGTrackingEvent) {
        logEvent(event)
        observers.forEach { observer ->
            observer.onTrackingEvent(event)
        }
    }

    /**
     * Returns false when the observer was not registered.
     */
    fun removeObserver(observer: MCDPGTrackingObserver): Boolean {
        return observers.remove(observer)
    }

    private fun logEvent(event: MCDPGTrackingEvent) {
        if (LOGGING_ENABLED) {
            Log.d(LOG_TAG, event.toString())
        }
    }

    companion object {

        val instance: MCDPGTrackingDispatcher
            get() = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()

        private const val LOG_TAG = "TrackingDispatcher"
        private const val LOGGING_ENABLED = false
    }
}
