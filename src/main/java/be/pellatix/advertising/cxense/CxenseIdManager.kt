/*
 * Reports the Cxense user id only while consent is granted, and copies the consent state into the
 * SDK's consent settings each time it is told that consent changed.
 */
package be.pellatix.advertising.cxense

import android.content.Context
import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.IdManager
import be.pellatix.advertising.userprofile.base.model.UserProfileIdType
import io.piano.android.cxense.CxenseSdk

class CxenseIdManager(
    private val cxenseSdk: CxenseSdk,
    private val consentReader: ConsentReader
) : IdManager, ConsentChangeListener {

    override fun getUserIds(): Map<String, String> {
        return if (consentReader.hasConsent)
            // The key is the CXENSE id type's string form; without consent the map is empty, so
            // callers get no id.
            mapOf(UserProfileIdType.CXENSE.toString() to cxenseSdk.userId)
        else emptyMap()
    }

    /**
     * External user ids are ignored.
     */
    override fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context) {}

    override fun onChange() {
        cxenseSdk.configuration.consentSettings.apply {
            // Consent is always marked as required, and all four permissions follow the one
            // hasConsent flag together.
            consentRequired(true)
            pvAllowed(consentReader.hasConsent)
            segmentAllowed(consentReader.hasConsent)
            adAllowed(consentReader.hasConsent)
            recsAllowed(consentReader.hasConsent)
        }
    }
}
