/*
 * Resolves a device's consent from the ConsentRepository copy first and from the server through
 * ConsentClient second. A valid server copy is written back to the device, so later calls stay
 * local. Validity is checked again against ConfigService's current policy version on every call,
 * so a higher version makes every stored consent stale at once. put runs the other way: server
 * first, then device.
 */
package be.garnolin.privacy.privacygatesdk

import be.garnolin.privacy.privacygatesdk.client.consent.ConsentClient
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentRecord
import be.garnolin.privacy.privacygatesdk.observability.MetricsService

/**
 * The valid consent of a device: the one stored here, else the one the server holds. A consent is
 * valid until it expires and while it was given under the current policy version.
 */
class ConsentCache(
    private val integratorId: String,
    private val consentRepository: ConsentRepository,
    private val consentClient: ConsentClient,
    private val configService: ConfigService,
    private val metricsService: MetricsService,
) {

    fun get(consentId: String): ConsentRecord? {
        // A null config turns off the version check, which leaves expiry as the only rule.
        val policyVersion = configService.getConfig(integratorId, null)?.policyVersion
        val local = consentRepository.get(consentId)
        if (local != null && isValid(local, policyVersion)) return local
        val remote = try {
            consentClient.getConsent(integratorId, consentId)
        } catch (e: Exception) {
            metricsService.count("consent_fetch_failed")
            null
        }
        if (remote != null && isValid(remote, policyVersion)) {
            consentRepository.save(remote)
            return remote
        }
        // A copy that exists but fails isValid counts as outdated. A server error with no local
        // copy counts as missing.
        metricsService.count(if (local == null && remote == null) "consent_missing" else "consent_outdated")
        return null
    }

    /**
     * Saves [record] on the server and on the device. When the server cannot be reached the
     * consent is kept on the device only, without a TC string.
     */
    fun put(record: ConsentRecord): ConsentRecord {
        val saved = try {
            consentClient.saveConsent(record)
        } catch (e: Exception) {
            metricsService.count("consent_save_failed")
            record
        }
        consentRepository.save(saved)
        return saved
    }

    /**
     * Example: a config at version 3 rejects a record given under version 2, even before its
     * expiresAt.
     */
    private fun isValid(record: ConsentRecord, policyVersion: Int?): Boolean =
        record.expiresAt > System.currentTimeMillis() && (policyVersion == null || record.policyVersion == policyVersion)
}
