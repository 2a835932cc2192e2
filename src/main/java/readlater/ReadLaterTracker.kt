/*
 * Reports one analytics event per tap on a my-list row.
 */
package readlater

import analytics.AnalyticsTracker

/** The kind of item a "my list" row holds. */
enum class ReadLaterContentType { PODCAST }

/** Tracking of the "my list" screens. */
object ReadLaterTracker {
    /** A tap on a row: the item's id, its kind and its position in the list. */
    fun trackItemClick(id: String, contentType: ReadLaterContentType, index: Int) {
        // The kind goes out lowercased, so PODCAST is sent as "podcast"; the index is sent
        // unchanged.
        AnalyticsTracker.trackEvent("my_list_item_click", mapOf("item_id" to id, "content_type" to contentType.name.lowercase(), "index" to index))
    }
}
