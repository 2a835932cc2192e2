package be.garnolin.privacy.privacygatesdk

import net.pellatix.privacy.privacygate.consentprovider.ConsentProvider

/**
 * The consent stored for this device, read live: before any consent is given every check answers
 * false and the TC string is null.
 */
interface Consent : ConsentProvider {
    /** Id of this device's consent; it stays the same across consent changes. */
    val consentId: String

    /** TCF consent string, or null while no consent is stored. */
    val tcString: String?

    /** Consent per tracking category (e.g. "analytics"). */
    val trackingConsents: Map<String, Boolean>

    /** Whether the publisher's custom purpose [purpose] is allowed, read from the TC data. */
    fun isCustomPurposeAllowed(purpose: String): Boolean
}
