/*
 * Merges the stored user properties with each event's own values and writes the result to the log;
 * every entry point below ends in trackEvent. setProperty and trackEvent lock the same map, so
 * properties may be set from any thread while events are tracked.
 */
package analytics

import android.content.Context
import android.util.Log

/**
 * The app's analytics facade: events and user properties. Events carry the user properties set so
 * far, and the event's own values win over them. Without an analytics service in the app, they
 * go to the log under the tag "AnalyticsTracker".
 */
object AnalyticsTracker {
    private val userProperties = HashMap<String, String>()

    fun setProperty(key: String, value: String) {
        synchronized(userProperties) { userProperties[key] = value }
    }

    fun trackEvent(eventName: String, properties: Map<String, Any?>) {
        // The properties are copied under the lock and the event's values are added outside it, so
        // a key set in both, such as "brand", takes the event's value without holding the lock.
        val event = synchronized(userProperties) { HashMap<String, Any?>(userProperties) }
        event.putAll(properties)
        Log.i("AnalyticsTracker", "$eventName $event")
    }

    fun track(event: AnalyticsEvent) {
        trackEvent(event.name, event.properties)
    }

    /** Tracks a screen view with the screen's page values (page_type, page_screen_name, ...). */
    fun trackScreen(eventPairs: Map<String, Any?>, context: Context) {
        trackEvent("screen_view", eventPairs)
    }

    /** A copy of an event's tracking values (e.g. an advertisement slot's), or null for none. */
    fun buildParams(params: Map<String?, Any?>?): Map<String?, Any?>? = params?.let { HashMap(it) }

    /** Logs an event given as its values, the event's kind under "type". */
    fun logEvent(params: Map<String, String>) {
        // A map without a "type" entry is logged under the name "event".
        trackEvent(params["type"] ?: "event", params)
    }
}
