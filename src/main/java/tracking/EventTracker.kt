/*
 * Forwards a tracking map to analytics under the name in its "event" entry, or "event" when that
 * entry is absent, and adds the current ArticleIdRef id, which may be null.
 */
package tracking

import analytics.AnalyticsTracker
import android.content.Context

/** Tracks an event given as its tracking map; the map's "event" names it, with the article on screen added. */
object EventTracker {
    fun track(event: HashMap<String, String>, context: Context) {
        AnalyticsTracker.trackEvent(event["event"] ?: "event", event + ("screen_article_id" to ArticleIdRef.current))
    }
}
