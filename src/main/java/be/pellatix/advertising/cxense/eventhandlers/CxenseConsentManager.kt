/*
 * Answers two consent questions, one for sharing ad-targeting parameters and one for sharing
 * device properties. It asks a ConsentProvider first, if one has been set, and otherwise uses the
 * last UserProfileConsent passed to setConsent. When neither source gives an answer, both
 * questions return false. Only setConsent notifies the registered listeners; setting a provider
 * does not.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentManager
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.model.UserProfileConsent
import net.pellatix.privacy.privacygate.consentprovider.ConsentProvider

class CxenseConsentManager : ConsentReader(), ConsentManager {

    private val consentChangeListeners = mutableListOf<ConsentChangeListener>()

    private var consent: UserProfileConsent? = null

    private var consentProvider: ConsentProvider? = null

    override fun setProvider(consentProvider: ConsentProvider) {
        this.consentProvider = consentProvider
    }

    override fun addListener(listener: ConsentChangeListener) {
        consentChangeListeners.add(listener)
    }

    /**
     * The provider's "share-ad-targeting-params" answer comes first. The stored consent's
     * isCxenseAllowed is used only when that step yields null, for example when no provider is
     * set. The final fallback is false.
     */
    override val hasConsent: Boolean
        get() = consentProvider?.let {
            it.hasCustomPermission("share-ad-targeting-params")
        } ?: consent?.isCxenseAllowed ?: false

    /**
     * Follows the same precedence as hasConsent, but checks "share-ad-device-properties" and
     * isDeviceClassAllowed.
     */
    override fun isDeviceClassAllowed(): Boolean = consentProvider?.let {
        it.hasCustomPermission("share-ad-device-properties")
    } ?: consent?.isDeviceClassAllowed ?: false

    override fun setConsent(consent: UserProfileConsent) {
        // The value is stored before listeners run, so a listener that reads hasConsent sees the
        // new consent, unless a provider overrides it.
        this.consent = consent
        consentChangeListeners.forEach { it.onChange() }
    }
}
