/*
 * Sends one "share" analytics event whose map holds where the share started and the label, which
 * is the article title when ShareHelper calls it.
 */
package sharing

import analytics.AnalyticsTracker

/** Tracks a share: where it was started ([location]) and what was shared ([label]). */
object ShareTracker {
    fun trackShare(location: String, label: String) {
        AnalyticsTracker.trackEvent("share", hashMapOf("location" to location, "label" to label))
    }
}
