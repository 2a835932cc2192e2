/*
 * Shows a family notices widget by loading a small inline HTML page into the fragment's WebView.
 * The page first sets a global config object holding the obituary id, then loads an external
 * script that reads it, so the config script must come before the bundle. trackScreenInfo reports
 * a fixed set of screen fields for analytics.
 */
package com.pritefen.webviewfragments.obituaries

import analytics.AnalyticsTracker
import android.webkit.WebView
import com.pritefen.R
import com.pritefen.webview.WebviewFragment
import kotlin.text.substringAfterLast
import kotlin.text.trimIndent

/**
 * WebView-fragment för familjeannonser (In herinnering/Familieberichten).
 * Laddar en HTML-sida i WebView som injicerar annons-widgeten med det obituaryId som finns i URL:en.
 */
class ObituariesFragment : WebviewFragment() {

    override fun prepareUrlAndLoad() {
        val urlString = arguments?.getString("WEBVIEW_URL")
        // The id is the URL's last path segment, escaped for a single-quoted JavaScript string;
        // e.g. ".../abc'1" becomes "abc\'1". A missing argument or a URL ending in "/" gives null.
        var obituaryId = urlString
            ?.substringAfterLast("/")
            ?.takeIf { it.isNotEmpty() }
            // Escapa för JavaScript-strängen i HTML nedan
            ?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("<", "\\u003C")

        // If the fragment's view or the webview is absent, nothing is loaded.
        view?.findViewById<WebView>(R.id.webview)?.let { webView ->
            val html = """
            <div data-obituary-placeholder="true"></div>

            <script type="text/javascript">
				window.__obituary = { v: 3, paperId: 'dg', container: document.querySelector('[data-obituary-placeholder]'), styleOptions: {}, extraOptions: { baseUrl: 'https://www.newspaper.example/familieberichten', obituaryId: '$obituaryId' } };
			</script>
            <script async type="text/javascript" src="https://obituary-widget.example/frontend/inject.bundle.js"></script>
            """

            val baseUrl = "https://www.newspaper.example/familieberichten"
            // The base URL gives the page that origin for resolving and requests; the null MIME
            // type lets WebView default to text/html, and trimIndent strips the shared
            // indentation.
            webView.loadDataWithBaseURL(baseUrl, html.trimIndent(), null, null, null)
        }
    }

    override fun trackScreenInfo() {
        val screenInfo: HashMap<String, String> = hashMapOf(
            Pair("page_type","overview"),
            Pair("page_screen_name","In herinnering"),
            Pair("page_navpath","|familieberichten|"),
            Pair("page_world_identifier","super_menu"),
            Pair("page_category",""),
            )
        // requireContext throws if the fragment is not attached when this runs.
        AnalyticsTracker.trackScreen(screenInfo,requireContext())
    }
}
