/*
 * Shows a digital newspaper in a WebView, loading the URL passed in the fragment arguments or else
 * the fallback. A custom client swaps the WebView and the loading indicator while a page loads. On
 * each page start it also rewrites the page's localStorage with the user's consent choices. Pages
 * send JSON messages through a JavaScript bridge, and any message carrying a url is made absolute
 * and opened in a Custom Tab.
 */
package com.pritefen.tvguide

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewClientCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pritefen.extension.applyForceDark
import com.pritefen.webview.WebviewFragment
import app.privacy.ConsentManager
import app.privacy.ConsentPurpose
import tracking.Tracker

class DigitalPaperFragment : WebviewFragment() {

    override fun getFallbackUrl(): String = fallbackUrl

    override fun prepareUrlAndLoad() {
        // Takes the URL from the WEBVIEW_URL argument, and falls back when the arguments or that
        // key are missing.
        val link = arguments?.getString("WEBVIEW_URL") ?: getFallbackUrl()
        binding.webView.loadUrl(link)
    }

    override fun setWebViewClient(
        webView: WebView,
        navController: NavController,
        context: AppCompatActivity,
        onPageLoading: (Boolean) -> Unit,
    ) {
        webView.webViewClient =
            PageLoadingWebViewClient { isPageLoading ->
                if (view != null) {
                    // Opposite flags are passed so the WebView and the indicator are set from
                    // inverse loading states.
                    webView.visibility = pageLoadingToVisibility(!isPageLoading)
                    binding.loadingIndicator.visibility = pageLoadingToVisibility(isPageLoading)
                }
            }

        // Exposes the bridge to page scripts as window.JsBridge, whose postMessage hands URLs to
        // handleUrl.
        webView.addJavascriptInterface(JsBridge(::handleUrl), "JsBridge")
    }

    override fun forceDarkMode(webView: WebView) {
        applyForceDark(webView)
    }

    override fun onBackPressed(): Boolean {
        // Pops this fragment off the navigation stack and reports the back press as handled in
        // every case.
        findNavController().popBackStack()
        return true // DO NOT CHANGE BACK BUTTON BEHAVIOUR
    }

    /**
     * A deep link, when present, is used unchanged; otherwise the default link is used.
     */
    override fun getCorrectWebViewLink(deepLinkUrl: String?, defaultLink: String): String = deepLinkUrl ?: defaultLink

    private val fallbackUrl = ""

    override fun trackScreenInfo() {
        val screenInfo = hashMapOf(
            "page_type" to "overview",
            "page_screen_name" to "section Krant",
            "page_navpath" to "|InAppKrant|",
            "page_world_identifier" to "super_menu",
            "page_category" to ""
        )
        Tracker.trackScreen(screenInfo, requireContext())
    }

    private fun openInCustomTab(url: String) {
        CustomTabsIntent.Builder().build().run {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchUrl(requireContext(), Uri.parse(url))
        }
    }

    private fun handleUrl(url: String) = openInCustomTab(url)

    /**
     * Reports true when a page starts and false when it finishes, so the flag flips once per page
     * load.
     */
    private class PageLoadingWebViewClient(private val onPageLoading: (isLoading: Boolean) -> Unit) : WebViewClientCompat() {
        override fun onPageFinished(view: WebView?, url: String?) {
            onPageLoading.invoke(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageLoading.invoke(true)

            // Clears the page's localStorage and fills it with the current consent choices.

            val consentTargeting = ConsentManager.hasPermission("visiolink-consent-targeting")
            val consentPerformance = ConsentManager.isPurposeAllowed(ConsentPurpose.ANALYTICS)
            // Values are stored as the strings "true" or "false". Gson turns the map into a JSON
            // object such as {"consent_performance":"true",...}, which is spliced into the script.
            val localStorageDictionary = hashMapOf(
                "consent_performance" to (consentPerformance).toString(),
                "consent_targeting" to (consentTargeting).toString(),
                "consentManager_shown" to "true"
            )
            val localStorageJson = Gson().toJson(localStorageDictionary)

            // Clear is queued before assign so the consent keys written next are not wiped; both
            // calls are skipped when the view is null.
            view?.evaluateJavascript(
                "window.localStorage.clear();",
                ::clearStorageCallback,
            )

            view?.evaluateJavascript(
                "Object.assign(window.localStorage, $localStorageJson);",
                ::assignStorageCallback,
            )
        }

        private fun clearStorageCallback(s: String?) {
        }

        private fun assignStorageCallback(s: String?) {
        }
    }

    class JsBridge(private val handleUrl: (String) -> Unit) {
        @JavascriptInterface
        override fun toString(): String = "JsBridge"

        @JavascriptInterface
        fun postMessage(message: String?) {
            // Gson returns null for a null message, so reading url then throws. That and malformed
            // JSON are caught and recorded to Crashlytics, and messages without a url are ignored.
            try {
                val digitalPaperMessage = Gson().fromJson(
                    message,
                    DigitalPaperMessage::class.java
                )
                digitalPaperMessage.url?.let { url -> handleUrl(toAbsoluteUrl(url)) }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        private fun toAbsoluteUrl(url: String): String {
            // Only paths starting with /api/print get BASE_URL prefixed: /api/print/a.pdf becomes
            // BASE_URL followed by /api/print/a.pdf, and any other value passes through unchanged.
            return if (url.startsWith("/api/print")) {
                BASE_URL + url
            } else {
                url
            }
        }

        companion object {
            const val BASE_URL = "https://digital-paper.example"
        }
    }
}
