package app.deeplink

import android.content.Context
import android.net.Uri
import analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles tracking of deep link related events
 */
class DeepLinkTracker(
    private val context: Context? = null,
    private val deepLinkProcessor: DeepLinkResolver = DeepLinkResolver(DeepLinkRepository(), context)
) {
    companion object

    /**
     * Returns only the last dot-separated segment, and only when there are at least three
     * segments: "a.b.example" gives "example", while "b.example" gives null.
     */
    private fun extractTopDomain(url: String?): String? {
        if (url == null) return null
        val parts = url.split(".")
        return if (parts.size > 2) parts.last() else null
    }

    /**
     * Checks if a given URL string belongs to one of the publisher's domains.
     *
     * This function performs a case-sensitive substring check against a predefined
     * list of domains.
     *
     * @param url The URL to check.
     * @return `true` if the URL contains any of the target domains, `false` otherwise.
     */
    private fun isPublisherUrl(url: String?): Boolean {
        if (url == null) return false
        // Primary check for the most common domain.
        if (url.contains("newspaper.example")) return true

        // Matching is by substring, so these domains also match inside paths or query strings of
        // other hosts.
        val otherDomains = "short.example,alt-newspaper.example".split(",")
        for (domain in otherDomains) {
            // Skip empty strings that might result from the split.
            if (domain.isNotEmpty() && url.contains(domain)) return true
        }
        // The mobile API address is checked for containing the given value.
        return "https://mobileapi.newspaper.example/mobile/".contains(url)
    }

    private fun isAndroidAppUri(uri: Uri?): Boolean {
        return uri?.scheme?.startsWith("android-app") == true
    }

    /**
     * Checks if a deep link [Uri] originated from an embedded context, such as an Android widget.
     *
     * This function parses the provided [Uri] for the `context=widget` query parameter.
     *
     * @param uri The [Uri] to inspect.
     * @return `true` if the uri contains the `context=widget` parameter, otherwise `false`.
     */
    internal fun isWidgetUri(uri: Uri): Boolean {
        // Matches the raw query text, so a parameter such as "xcontext=widget" also counts.
        return uri.query?.contains("context=widget") == true
    }

    internal fun trackDeepLink(referrer: Uri?, processedUri: Uri) {
        // Referrers from Android apps are not tracked at all.
        if (isAndroidAppUri(referrer)) {
            return
        }

        // "referrer_url" is null when there is no referrer.
        val data = hashMapOf(
            "deep_link_url" to processedUri.toString(),
            "referrer_url" to referrer?.toString()
        )

        AnalyticsTracker.trackEvent("deep_link_received", data)
    }

    /**
     * Processes the given deep link request on the IO dispatcher.
     *
     * @param request The deep link request to process.
     */
    suspend fun processDeepLink(request: DeepLinkEvent) = withContext(Dispatchers.IO) {
        deepLinkProcessor.processDeepLinkAsync(request, this@DeepLinkTracker)
    }

    internal fun trackWebReferral(referrer: Uri?, processedUri: Uri) {
        // Only web referrers are reported; null, app and other schemes are skipped.
        if (referrer == null || (referrer.scheme != "http" && referrer.scheme != "https")) return

        // Values are truncated to 96 characters
        val webReferrerEvent = hashMapOf(
            "url" to processedUri.toString().take(96),
            "referrer" to referrer.toString().take(96),
            "authority" to referrer.authority
        )

        // Add the full referrer split into 96-character parts
        val parts = referrer.toString().chunked(96)

        // An empty referrer string gives no parts. A 200-character referrer gives referrerPart_0
        // to referrerPart_2, of 96, 96 and 8 characters.
        for (i in parts.indices) {
            webReferrerEvent["referrerPart_$i"] = parts[i]
        }

        AnalyticsTracker.trackEvent("open_from_web", webReferrerEvent)
    }
}
