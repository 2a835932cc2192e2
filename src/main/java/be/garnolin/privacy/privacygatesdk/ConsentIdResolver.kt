/*
 * Resolves the consent id once and then persists it. @Synchronized stops two threads from both
 * finding no stored id and saving different random ids.
 */
package be.garnolin.privacy.privacygatesdk

import java.util.UUID

/**
 * This device's consent id: the stored one, else the legacy id the app had before, else a new one;
 * the id is stored the first time it is resolved.
 */
class ConsentIdResolver(
    private val consentRepository: ConsentRepository,
    private val legacyConsentId: String?,
) {
    @Synchronized
    fun getConsentId(): String =
        consentRepository.getConsentId()
            ?: (legacyConsentId ?: UUID.randomUUID().toString()).also { consentRepository.saveConsentId(it) }
}
