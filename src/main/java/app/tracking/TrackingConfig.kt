/*
 * Sets global properties on the analytics tracker: fixed values in initialize, and the current
 * consent string in syncConsent.
 */
package app.tracking

import android.content.Context
import analytics.AnalyticsTracker
import app.privacy.ConsentManager
import com.pritefen.extension.appVersion

/**
 * Sets up analytics for the app: the brand and site every event carries, and the app version.
 * [syncConsent] runs after each consent change and hands the consent (TCF) string on to analytics.
 */
object TrackingConfig {
    fun initialize(context: Context) {
        AnalyticsTracker.setProperty("brand", "DG")
        AnalyticsTracker.setProperty("site", "gelderlander")
        AnalyticsTracker.setProperty("app_version", context.appVersion)
    }

    fun syncConsent() {
        // Each call overwrites the previous tc_string value with what ConsentManager holds now.
        AnalyticsTracker.setProperty("tc_string", ConsentManager.getTcString())
    }
}
