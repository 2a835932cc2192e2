/*
 * Classifies a received link, resolves only links on the app's own hosts and stamps the result
 * with the link and a widget flag.
 */
package app.deeplink

import com.pritefen.SelectMenuItem
import routing.isAppHost

/**
 * Turns a received link into a result: the link is tracked, mail links and links to other sites
 * are handed on as they are, and the publisher's links go through [DeepLinkResolver.resolve]. A
 * link opened from the widget carries "fromWidgetOpen" = "true". No link gives no result.
 */
suspend fun DeepLinkResolver.processDeepLinkAsync(
    request: DeepLinkEvent,
    tracker: DeepLinkTracker,
): DeepLinkResult? {
    val uri = request.uri ?: return null
    // Tracking runs before classification, so every non-null link is tracked, mailto links
    // included.
    tracker.trackDeepLink(request.referrer, uri)
    tracker.trackWebReferral(request.referrer, uri)

    val url = uri.toString()
    val result = when {
        // Mailto is matched before the host check, so it always gets the mailto action whatever
        // isAppHost says of its host.
        uri.scheme == "mailto" ->
            DeepLinkResult(SelectMenuItem.NO_CHANGES_NEEDED, "HANDLE_MAILTO_NATIVELY", hashMapOf())
        !isAppHost(uri.host) ->
            DeepLinkResult(
                SelectMenuItem.NO_CHANGES_NEEDED,
                "HANDLE_EXTERNAL_DOMAIN",
                hashMapOf("deeplink_url" to url),
            )
        else -> resolve(url, uri.path ?: "", null)
    }
    if (tracker.isWidgetUri(uri)) {
        result.params["fromWidgetOpen"] = "true"
    }
    // copy keeps the same params map, so the widget flag set above survives in the returned
    // result.
    return result.copy(uri = uri)
}
