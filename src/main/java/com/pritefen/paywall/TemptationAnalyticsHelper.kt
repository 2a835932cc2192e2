/*
 * Sends one analytics event for each string value in a map, using the key as the event name and
 * parsing the value as a JSON object of parameters.
 */
package com.pritefen.paywall

import analytics.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TemptationAnalyticsHelper {
    private fun parseAnalyticsJson(json: String): Map<String, Any> {
        return try {
            Gson().fromJson(json, object : TypeToken<HashMap<String, Any>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable JSON is logged, and the event is still sent, with no parameters.
            emptyMap()
        }
    }

    fun trackAnalytics(analyticsMap: Map<String, Any?>) {
        analyticsMap.forEach {
            if (it.value is String) {
                AnalyticsTracker.trackEvent(it.key, HashMap(parseAnalyticsJson(it.value as String)))
            }
        }
    }
}
