/*
 * Posts one metric per call as a JSON object with integratorId, appVersion, the name and a nested
 * tags object. It throws on any non-2xx answer, and MetricsService catches that.
 */
package be.garnolin.privacy.privacygatesdk.client.metrics

import be.garnolin.privacy.privacygatesdk.client.PrivacyGateBackend
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Sends SDK metrics to the privacy gate server, tagged with the integrator and app version.
 */
class MetricsClient(
    private val integratorId: String,
    private val appVersion: String = "",
) {
    fun send(name: String, tags: Map<String, String>) {
        val body = buildJsonObject {
            put("integratorId", integratorId)
            put("appVersion", appVersion)
            put("name", name)
            // Example: the tag status=500 becomes "tags":{"status":"500"}.
            putJsonObject("tags") { tags.forEach { (key, value) -> put(key, value) } }
        }
        val response = PrivacyGateBackend.handle("POST", "${PrivacyGateBackend.BASE_URL}/metrics", body.toString())
        check(response.status in 200..299) { "HTTP ${response.status}" }
    }
}
