/*
 * Declares how code asks for the stored consent, which may be null, and whether a purpose is
 * allowed.
 */
package app.privacy

import be.garnolin.privacy.privacygatesdk.Consent

/**
 * Read access to the reader's privacy consent.
 */
interface ConsentChecker {
    fun getConsent(): Consent?

    fun isPurposeAllowed(purpose: ConsentPurpose): Boolean
}
