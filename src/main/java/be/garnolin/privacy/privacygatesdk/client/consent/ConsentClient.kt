/*
 * Defines the consent wire format and reads or writes one consent per call through
 * PrivacyGateBackend. Both calls build the same URL, which also carries the policy version read
 * from ConfigService at call time. getConsent turns 404 into null and other statuses into a
 * counted null. saveConsent throws on any non-200 status, and ConsentCache.put catches that.
 */
package be.garnolin.privacy.privacygatesdk.client.consent

import be.garnolin.privacy.privacygatesdk.ConfigService
import be.garnolin.privacy.privacygatesdk.client.PrivacyGateBackend
import be.garnolin.privacy.privacygatesdk.observability.MetricsService
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * TC data of a consent: the publisher's custom purposes and whether each is allowed.
 */
@Serializable
data class TcData(
    val customPurposeConsents: Map<String, Boolean>,
)

/**
 * One device's consent as the server keeps it.
 */
@Serializable
data class ConsentRecord(
    val consentId: String,
    val integratorId: String,
    val publicationDomain: String,
    val customerId: String?,
    val policyVersion: Int,
    val tcString: String?,
    val tcData: TcData,
    val customPermissions: Map<String, Boolean>,
    val trackingConsents: Map<String, Boolean>,
    val expiresAt: Long,
)

/**
 * Reads and saves consents on the privacy gate server.
 */
class ConsentClient(
    private val configService: ConfigService,
    private val metricsService: MetricsService,
) {

    /** The consent the server holds for [consentId], or null when it holds none. */
    fun getConsent(integratorId: String, consentId: String): ConsentRecord? {
        val response = PrivacyGateBackend.handle("GET", url(integratorId, consentId), null)
        return when (response.status) {
            // A 200 body that cannot be decoded throws instead of returning null.
            200 -> json.decodeFromString(ConsentRecord.serializer(), response.body)
            // 404 means the server holds no consent for this id, so no failure metric is counted.
            404 -> null
            else -> {
                metricsService.count("consent_fetch_failed", mapOf("status" to response.status.toString()))
                null
            }
        }
    }

    /** Saves [record] and returns it as the server stored it (with its TC string). */
    fun saveConsent(record: ConsentRecord): ConsentRecord {
        val response = PrivacyGateBackend.handle(
            "PUT",
            url(record.integratorId, record.consentId),
            json.encodeToString(ConsentRecord.serializer(), record),
        )
        // check throws IllegalStateException, so a failed save never returns the record that was
        // sent.
        check(response.status == 200) { "Consent not saved: HTTP ${response.status}" }
        // The server's answer replaces the record that was sent; this is how a TC string gets
        // filled in.
        return json.decodeFromString(ConsentRecord.serializer(), response.body)
    }

    private fun url(integratorId: String, consentId: String) =
        "${PrivacyGateBackend.BASE_URL}/consents/$consentId?integrator=$integratorId&policy=${configService.policyVersion}"

    companion object {
        internal val json = Json { ignoreUnknownKeys = true }
    }
}
