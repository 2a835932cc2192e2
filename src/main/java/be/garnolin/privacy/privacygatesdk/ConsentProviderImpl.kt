/*
 * Adapts the device store to the Consent interface. Every property reads SharedPreferences again
 * through ConsentRepository.read, and nothing is cached in this object.
 */
package be.garnolin.privacy.privacygatesdk

import android.content.Context

/**
 * [Consent] read from the consent stored on this device each time it is asked, so it always shows
 * the latest consent given.
 */
class ConsentProviderImpl(
    private val context: Context,
    private val consentIdResolver: ConsentIdResolver,
) : Consent {

    /**
     * A missing or unreadable record reads as null. Every permission and purpose then reports
     * false, and trackingConsents is empty.
     */
    private val record get() = ConsentRepository.read(context, consentId)

    override val consentId: String get() = consentIdResolver.getConsentId()

    override val tcString: String? get() = record?.tcString

    override val trackingConsents: Map<String, Boolean> get() = record?.trackingConsents.orEmpty()

    override fun hasCustomPermission(permission: String): Boolean =
        record?.customPermissions?.get(permission) ?: false

    override fun isCustomPurposeAllowed(purpose: String): Boolean =
        record?.tcData?.customPurposeConsents?.get(purpose) ?: false
}
