/*
 * There are two ways to supply consent: a privacy gate ConsentProvider through setProvider, or a
 * fixed UserProfileConsent through setConsent. Registered listeners are told when it changes.
 */
package be.pellatix.advertising.userprofile.base

import be.pellatix.advertising.userprofile.base.model.UserProfileConsent
import net.pellatix.privacy.privacygate.consentprovider.ConsentProvider

/**
 * Write side of the user-profile consent: the privacy gate's consent provider, or a consent set
 * directly, and the listeners that follow changes.
 */
interface ConsentManager {
    fun setProvider(consentProvider: ConsentProvider)

    fun addListener(listener: ConsentChangeListener)

    fun setConsent(consent: UserProfileConsent)
}
