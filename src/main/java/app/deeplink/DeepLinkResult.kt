/*
 * Holds a resolved deep link, with typed getters that read well-known keys from its mutable params
 * map.
 */
package app.deeplink

import android.net.Uri
import com.pritefen.SelectMenuItem

/**
 * What a deep link resolves to: the tab to show, the handler name (action) and its params. The
 * link's [uri] is added by the view model once the link is resolved.
 */
data class DeepLinkResult(
    val destination: SelectMenuItem,
    val action: String,
    val params: HashMap<String, String?>,
    val uri: Uri = Uri.EMPTY,
) {
    /**
     * Each getter reads its key on every call, so a later change to params shows at once, and a
     * missing key gives null.
     */
    val section: String? get() = params["section_key"]
    val title: String? get() = params["section_title"]
    val articleId: String? get() = params["article_id"]
    val dossierId: String? get() = params["dossierId"]
    val url: String? get() = params["deeplink_url"]
    val videoId: String? get() = params["videoId"]
    val podcastId: String? get() = params["podcastId"]
}
