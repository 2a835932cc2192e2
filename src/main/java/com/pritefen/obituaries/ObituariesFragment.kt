/*
 * Displays the obituary listing by loading a small inline HTML page into the inherited web view.
 * The page's script sets a global configuration object and then loads a remote bundle that renders
 * into the placeholder div. Screen tracking reports a fixed set of page attributes.
 */
package com.pritefen.obituaries

import tracking.Analytics
import com.pritefen.webview.WebviewFragment

class ObituariesFragment : WebviewFragment() {

    override fun prepareUrlAndLoad() {
        val code = """
         <div data-obituary-placeholder="true"></div>

         <script type="text/javascript">
	window.__obituary = { v: 3, paperId: 'dg', container: document.querySelector('[data-obituary-placeholder]'), styleOptions: {}, extraOptions: { baseUrl: 'https://www.newspaper.example/familieberichten', obituaryId: null } };
</script>
         <script async type="text/javascript" src="https://obituaries.publisher.example/frontend/inject.bundle.js"></script>
      """.trimIndent()
        // The base URL gives the inline page that origin, so its scripts run as if the page were
        // served from there. The null arguments leave the rest to WebView defaults.
        binding.webView.loadDataWithBaseURL("https://www.newspaper.example/familieberichten", code, null,null,null)
    }

    override fun trackScreenInfo() {
        val customData = hashMapOf(
            "page_type" to "overview",
            "page_screen_name" to "In herinnering",
            "page_navpath" to "|familieberichten|",
            "page_world_identifier" to "super_menu",
            "page_category" to ""
        )
        Analytics.trackScreen(customData, requireContext())
    }
}
