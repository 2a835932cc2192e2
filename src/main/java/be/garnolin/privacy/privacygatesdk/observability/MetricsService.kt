/*
 * Wraps MetricsClient so that counting never throws: any failure while sending becomes a warning
 * log. Callers can therefore count inside their own catch blocks without raising a second
 * exception.
 */
package be.garnolin.privacy.privacygatesdk.observability

import android.util.Log
import be.garnolin.privacy.privacygatesdk.LOG_TAG
import be.garnolin.privacy.privacygatesdk.client.metrics.MetricsClient

/**
 * Counts what happens in the SDK (consent found, layer shown, errors) and reports it through the
 * metrics client; a failed report is only logged.
 */
class MetricsService(private val metricsClient: MetricsClient) {

    fun count(name: String, tags: Map<String, String> = emptyMap()) {
        try {
            metricsClient.send(name, tags)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Metric $name not sent: ${e.message}")
        }
    }
}
