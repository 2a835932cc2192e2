/*
 * Decides whether the consent manager reports every ad-tag purpose required by the config as
 * granted. Each purpose's consent is read by reflection through a method named after the purpose.
 * Only CMP version 2 is checked; any other version counts as sufficient consent.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads

import cmp.ConsentManager
import nl.garnolin.mcdpg.amalia.common.data.config.AmaliaConfigStore
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import org.koin.core.component.inject

object TCFChecker : AmaliaKoinComponent {
    private val amaliaConfigStore: AmaliaConfigStore by inject()

    /**
     * For purpose "1" this calls isIABPurpose1ConsentGiven. It returns null when that method is
     * missing, throws, or returns a non-Boolean.
     */
    fun getIABPurposeConsent(purpose: String): Boolean? {
        var result: Boolean? = null

        try {
            val consentManager = ConsentManager.instance
            val value = consentManager.javaClass
                .getMethod("isIABPurpose${purpose}ConsentGiven")
                .invoke(consentManager)
            if (value is Boolean) {
                result = value
            }
        } catch (e: Exception) {
            // Consent for this purpose is unknown.
        }

        return result
    }

    fun isCmpVersion2(): Boolean {
        // A missing version counts as 0, so it is treated as not version 2.
        return (ConsentManager.instance.getCmpVersion()?.toInt() ?: 0) == 2
    }

    @Suppress("ComplexCondition")
    fun isSufficientConsentGiven(): Boolean {
        val iabVersion: Boolean = isCmpVersion2()
        var isSufficientConsentGiven = true

        if (iabVersion) {
            // Only an explicit false clears the result, and unknown (null) still passes. Purposes
            // "1" and "3" answering true and null give true.
            amaliaConfigStore.config.adTagRequiredPurposes.forEach { purpose ->
                getIABPurposeConsent(purpose).let { value ->
                    if (isSufficientConsentGiven && value == false) isSufficientConsentGiven = false
                }
            }
            return isSufficientConsentGiven
        }
        return isSufficientConsentGiven
    }
}
