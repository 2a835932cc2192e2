/*
 * Describes the server's consent layer config and fetches it with one GET per call through
 * PrivacyGateBackend, decoding the body leniently.
 */
package be.garnolin.privacy.privacygatesdk.client.config

import be.garnolin.privacy.privacygatesdk.client.PrivacyGateBackend
import be.garnolin.privacy.privacygatesdk.observability.MetricsService
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The consent layer as the server configures it for an integrator: the policy version a stored
 * consent must match, the layer texts, and the purposes, permissions and tracking categories asked.
 */
@Serializable
data class ConsentLayerConfig(
    val policyVersion: Int,
    val title: String,
    val message: String,
    val acceptAllLabel: String,
    val rejectAllLabel: String,
    val loginLabel: String,
    val customPurposes: List<String>,
    val customPermissions: List<String>,
    val trackingConsents: List<String>,
)

/**
 * Fetches the consent layer config from the privacy gate server.
 */
class ConfigClient(private val metricsService: MetricsService) {

    /** The config, or null when the server does not answer with one. */
    fun fetchConfig(integratorId: String, language: String?): ConsentLayerConfig? {
        // Example: integratorId 42 with a null language requests .../config/42?language= with an
        // empty value.
        val response = PrivacyGateBackend.handle(
            "GET",
            "${PrivacyGateBackend.BASE_URL}/config/$integratorId?language=${language.orEmpty()}",
            null,
        )
        // Only 200 counts as success. Any other status, including other 2xx codes, returns null
        // and is counted with the status as a tag.
        if (response.status != 200) {
            metricsService.count("config_fetch_failed", mapOf("status" to response.status.toString()))
            return null
        }
        // Decoding errors are not caught here and reach the caller.
        return json.decodeFromString(ConsentLayerConfig.serializer(), response.body)
    }

    companion object {
        /**
         * ignoreUnknownKeys lets the body carry fields that ConsentLayerConfig does not declare
         * without failing the decode.
         */
        internal val json = Json { ignoreUnknownKeys = true }
    }
}
