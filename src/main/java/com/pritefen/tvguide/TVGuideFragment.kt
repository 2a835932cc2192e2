/*
 * Shows the TV guide in a WebView and turns incoming deep links into the web-view form of the
 * guide URL. A null deep link yields the default link. Other links are moved to https and, if they
 * lack /webview, get it inserted before the first /<page title> segment. The page title comes from
 * a string resource.
 */
package com.pritefen.tvguide

import com.pritefen.R
import com.pritefen.extension.enableForceDark
import com.pritefen.webview.WebviewFragment
import android.webkit.WebView
import analytics.AnalyticsTracker

class TVGuideFragment : WebviewFragment() {

    /**
     * Resolved on first use, because getString needs the fragment attached to a context.
     */
    private val pageTitle by lazy { getString(R.string.tv_guide_title) }

    override fun getCorrectWebViewLink(
        deepLinkUrl: String?,
        defaultLink: String,
    ): String =
        when {
            deepLinkUrl == null -> defaultLink

            else -> {
                val normalizedLink = when {
                    !deepLinkUrl.startsWith("https://") -> {
                        deepLinkUrl
                            .replace("http", "https") // Replace http by https
                    }

                    else -> deepLinkUrl
                }

                if (normalizedLink.contains("/webview")) {
                    normalizedLink
                } else {
                    // If the 'webview' part is not yet added to the link, it is inserted before the page title.
                    val pageTitlePart = "/$pageTitle"
                    val startIndexOfPageTitle = normalizedLink.indexOf(pageTitlePart)
                    if (startIndexOfPageTitle < 0) {
                        normalizedLink
                    } else {
                        StringBuilder(normalizedLink).insert(startIndexOfPageTitle, "/webview").toString()
                    }
                }
            }
        }

    override val fallbackUrl = ""

    override fun trackScreenInfo() {
        val screenInfo = hashMapOf(
            "page_type" to "tv-guide",
            "page_screen_name" to "TV-Gids",
            "page_navpath" to "|TVGuide|",
            "page_world_identifier" to "super_menu",
            "page_category" to ""
        )
        AnalyticsTracker.trackScreen(screenInfo, requireContext())
    }

    override fun forceDarkMode(webView: WebView) {
        webView.enableForceDark()
    }
}
