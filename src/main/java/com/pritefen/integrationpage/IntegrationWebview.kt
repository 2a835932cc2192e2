/*
 * Shows a web page whose address comes from the WEBVIEW_URL argument, falling back to fallbackUrl,
 * which is empty. Its web view client switches between the page and a progress bar while pages
 * load. At the start of each page load, the client also replaces the page's local storage with the
 * current consent state encoded as JSON. Forced dark rendering is enabled, a deep link wins over
 * the default link, and screen views are tracked with fixed fields.
 */
package com.pritefen.integrationpage

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.webkit.WebViewClientCompat
import com.google.gson.Gson
import com.pritefen.extension.enableForceDark
import android.widget.ProgressBar
import com.pritefen.R
import com.pritefen.webview.WebviewFragment
import app.privacy.ConsentManager
import app.privacy.ConsentPurpose
import kotlinx.coroutines.launch

class IntegrationWebview : WebviewFragment() {

    override fun forceDarkMode(webView: WebView) {
        webView.enableForceDark()
    }

    /**
     * Loads the url passed in the arguments, or the fallback url when there is none.
     */
    override fun prepareUrlAndLoad() {
        lifecycleScope.launch {
            var webUrl = arguments?.getString("WEBVIEW_URL")
            if (webUrl == null) webUrl = fallbackUrl
            // If the fragment view is gone, or it has no web view with this id, nothing is loaded.
            view?.findViewById<WebView>(R.id.webview)?.loadUrl(webUrl)
        }
    }

    override fun setWebViewClient(
        webView: WebView,
        navController: NavController,
        context: AppCompatActivity,
        onPageLoading: (Boolean) -> Unit,
    ) {
        webView.webViewClient = PageLoadingWebViewClient { isLoading ->
            view?.let {
                // While a page loads, the web view is hidden and the progress bar is shown; when
                // it finishes, the reverse. Nothing changes once the fragment view is gone.
                webView.visibility =
                    (!isLoading).pageLoadingToVisibility()
                it.findViewById<ProgressBar>(R.id.progressbar).visibility =
                    isLoading.pageLoadingToVisibility()
            }
        }
    }

    override fun trackScreenInfo() {
        val screenInfo = hashMapOf(
            "page_type" to "section",
            "page_screen_name" to "integration_page",
            "page_navpath" to "|IntegrationWebview|",
            "page_world_identifier" to "super_menu",
            "page_category" to "",
        )

        AnalyticsTracker.trackScreen(
            eventPairs = screenInfo,
            context = requireContext(),
        )
    }

    override val fallbackUrl = ""

    override fun getCorrectWebViewLink(deepLinkUrl: String?, defaultLink: String): String {
        // A null deep link selects the default link; any non-null value, even an empty one, is
        // used as is.
        return deepLinkUrl ?: defaultLink
    }



    private class PageLoadingWebViewClient(
        private val onPageLoading: (isLoading: Boolean) -> Unit,
    ) : WebViewClientCompat()  {
        override fun onPageFinished(view: WebView?, url: String?) {
            onPageLoading(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageLoading(true)

            val statusVisiolink = ConsentManager.hasPermission("visiolink-consent-targeting")
            val statusTracking = ConsentManager.isPurposeAllowed(ConsentPurpose.ANALYTICS)
            // Every value is stored as a string, so the JSON becomes, for example,
            // {"consent_performance":"true","consent_targeting":"false","consentManager_shown":"true"}
            // when analytics is allowed and targeting is not.
            val resultmap = hashMapOf(
                "consent_performance" to statusTracking.toString(),
                "consent_targeting" to statusVisiolink.toString(),
                "consentManager_shown" to true.toString(),
            )

            val gson = Gson()
            val newConsentJsonObject: String = gson.toJson(resultmap)
            // Replaces the page's local storage with the current consent state
            view?.evaluateJavascript("window.localStorage.clear();") {
                clearStorageResult(it)
            }
            // Object.assign copies each key of the consent JSON into localStorage as its own
            // entry.
            view?.evaluateJavascript("Object.assign(window.localStorage, $newConsentJsonObject);") {
                assignStorageResult(it)
            }
        }

        private fun assignStorageResult(it: String?) {
        }

        private fun clearStorageResult(it: String?) {
        }
    }

}
