/*
 * Shows a digital newspaper in a WebView and connects the page to the app in both directions.
 * PageLoadingClient swaps the WebView and the progress bar as each page starts and finishes, and
 * it writes the user's consent choices into the page's local storage before the page's own scripts
 * can read them. JsBridge receives JSON messages from the page and passes any URL they contain to
 * openUrl, which opens it in a Custom Tab. The URL to load comes from the fragment arguments.
 */
package com.pritefen.webviewfragments.digitalpaper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewClientCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pritefen.R
import com.pritefen.extension.enableForceDark
import com.pritefen.webview.WebviewFragment
import com.pritefen.tvguide.DigitalPaperMessage
import analytics.AnalyticsTracker
import app.privacy.ConsentPurpose
import app.privacy.ConsentManager

class DigitalPaperFragment : WebviewFragment() {

    override val fallbackUrl: String = ""

    override fun setWebViewClient(
        webView: WebView,
        navController: NavController,
        context: AppCompatActivity,
        onPageLoading: (Boolean) -> Unit
    ) {
        // The onPageLoading argument is not used here: loading changes go straight to
        // updateLoadingState. The bridge is exposed to the page as a global object named by
        // TARGET_APP_ALIAS, so page scripts call JsBridge.postMessage(json).
        webView.webViewClient = PageLoadingClient { isLoading -> updateLoadingState(webView, isLoading) }
        webView.addJavascriptInterface(JsBridge(::openUrl), JsBridge.TARGET_APP_ALIAS)
    }

    override fun trackScreenInfo() {
        val pageTrackingInfo = hashMapOf(
            "page_type" to "overview",
            "page_screen_name" to "section Krant",
            "page_navpath" to "|InAppKrant|",
            "page_world_identifier" to "super_menu",
            "page_category" to ""
        )

        AnalyticsTracker.trackScreen(pageTrackingInfo, requireContext())
    }

    /**
     * A deep link always wins when it is non-null, and defaultLink is used only when it is null.
     */
    override fun getCorrectWebViewLink(deepLinkUrl: String?, defaultLink: String) = deepLinkUrl ?: defaultLink

    override fun onBackPressed(): Boolean {
        // Back always pops this screen off the navigation stack, and returning true marks the
        // event as handled.
        findNavController().popBackStack()
        return true
    }

    override fun forceDarkMode(webView: WebView) = webView.enableForceDark()

    override fun prepareUrlAndLoad() {
        // The URL is read from the "WEBVIEW_URL" argument. fallbackUrl is used only when the
        // arguments or that key are missing.
        val url: String = arguments?.getString("WEBVIEW_URL") ?: fallbackUrl
        view?.findViewById<WebView>(R.id.webview)?.loadUrl(url)
    }

    private fun updateLoadingState(webView: WebView, isLoading: Boolean) {
        // Loading callbacks can arrive after the fragment's view is destroyed. In that case no
        // visibility is changed.
        val rootView = view
        if (rootView != null) {
            // The WebView and the progress bar always receive opposite flags, so the page is
            // hidden while the spinner is shown, and the reverse.
            webView.visibility = (!isLoading).pageLoadingToVisibility()
            rootView.findViewById<ProgressBar>(R.id.progressbar).visibility = isLoading.pageLoadingToVisibility()
        }
    }

    private fun openUrl(url: String) {
        val customTabs = CustomTabsIntent.Builder().build()
        // The tab is launched in a new task, so it is separate from this activity's back stack.
        customTabs.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabs.launchUrl(requireContext(), Uri.parse(url))
    }

    private class PageLoadingClient(
        private val onPageLoading: (Boolean) -> Unit
    ) : WebViewClientCompat() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Consent is reapplied on every page start, so changing consent in the app takes
            // effect on the next navigation.
            onPageLoading(true)
            // Hand the consent state to the page through its local storage
            val consentTargetingAllowed = ConsentManager.hasPermission("visiolink-consent-targeting")
            val consentPerformanceAllowed = ConsentManager.isPurposeAllowed(ConsentPurpose.ANALYTICS)
            // Each value is stored as a string, for example
            // {"consent_performance":"false","consent_targeting":"true","consentManager_shown":"true"},
            // because local storage holds only strings.
            val stringLocalStrage = Gson().toJson(
                hashMapOf(
                    "consent_performance" to consentPerformanceAllowed.toString(),
                    "consent_targeting" to consentTargetingAllowed.toString(),
                    "consentManager_shown" to "true"
                )
            )

            // The clear must come first so that keys from an earlier page do not survive.
            // Object.assign then copies each JSON property into local storage, and the results of
            // both scripts are ignored.
            view?.evaluateJavascript("window.localStorage.clear();") { ignoreClearResult(it) }
            view?.evaluateJavascript("Object.assign(window.localStorage, $stringLocalStrage);") { ignoreAssignResult(it) }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageLoading(false)
        }

        private fun ignoreClearResult(@Suppress("UNUSED_PARAMETER") result: String?) = Unit

        private fun ignoreAssignResult(@Suppress("UNUSED_PARAMETER") result: String?) = Unit
    }

    class JsBridge(private val handleUrl: (String) -> Unit) {
        @JavascriptInterface
        fun postMessage(message: String?) {
            try {
                // A message without a url is ignored. Any exception thrown while parsing the
                // message or opening the link is recorded to Crashlytics and is not passed back to
                // the page's script.
                val digitalPaperMessage: DigitalPaperMessage = Gson().fromJson(message, DigitalPaperMessage::class.java)
                digitalPaperMessage.url?.let { url ->
                    handleUrl(resolveUrl(url))
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Print paths are made absolute against the newspaper host. For example, "/api/print/123"
         * becomes INAPP_KRANT_URL + "/api/print/123", and any other URL is used unchanged.
         */
        private fun resolveUrl(url: String) = if (url.contains("/api/print")) INAPP_KRANT_URL + url else url

        /**
         * Exposed to the page so that calling toString on the bridge object returns its alias.
         */
        @JavascriptInterface
        override fun toString() = TARGET_APP_ALIAS

        companion object {
            const val TARGET_APP_ALIAS = "JsBridge"
            private const val INAPP_KRANT_URL = "https://inapp-krant.newspaper.example"
        }
    }
}
