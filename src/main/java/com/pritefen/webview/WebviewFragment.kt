/*
 * Shows a web page inside a fragment that has its own toolbar, a progress bar and handling for
 * system-bar insets. When the view is created, it sets up the toolbar and installs a client that
 * swaps the WebView and the progress bar while pages load. It then picks a URL and loads it. The
 * URL is the remembered latestActiveUrl, or else the WEBVIEW_URL argument rewritten to contain
 * "/webview", or else a configured fallback, always with a darkmode query parameter added. onPause
 * remembers the current page so that a recreated view reloads it.
 */
package com.pritefen.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewClientCompat
import com.pritefen.R
import com.pritefen.dynamicconfig.DynamicConfigUtils
import browser.LinkOpener
import theme.DarkModeUtils

/**
 * Subclasses can change behaviour by overriding fallbackUrl, getCorrectWebViewLink,
 * trackScreenInfo, forceDarkMode and setWebViewClient.
 */
open class WebviewFragment : Fragment(R.layout.fragment_webview) {

    /**
     * Read from dynamic config under the given key, with the built-in default used as the second
     * argument.
     */
    protected open val fallbackUrl =
        DynamicConfigUtils[arrayOf("nieuws_voetbalcenter_url"), "https://www.news-site.example/voetbalcenter/webview/klassement/eredivisie/"]

    /**
     * Starts as null and is set by prepareUrlAndLoad and onPause; once it is set, it takes
     * precedence over the fragment arguments.
     */
    var latestActiveUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onOptionsItemSelected would not receive the toolbar's home (up)
        // button.
        setHasOptionsMenu(true)

        view.findViewById<TextView>(R.id.textview_toolbar_title).text =
            arguments?.getString(WEBVIEW_TITLE)

        (requireActivity() as? AppCompatActivity)?.let {
            it.setSupportActionBar(view.findViewById(R.id.toolbar))
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The action bar title is cleared so that only the custom textview_toolbar_title shows
            // the title from WEBVIEW_TITLE.
            it.supportActionBar?.setTitle(null)

            val edgeToEdgeListener =
                OnApplyWindowInsetsListener { v, windowInsets ->
                    val insets = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                or WindowInsetsCompat.Type.ime()
                    )

                    // Only when the top inset is nonzero is the extra app bar shown, sized to
                    // exactly that height, and v padded on its left and right; a zero top inset
                    // leaves the layout as it is, and CONSUMED stops the insets from reaching
                    // child views either way.
                    if (insets.top > 0) {
                        // Switch to second layer AppBar
                        with(v.parent as View) {
                            val ab = findViewById<View>(R.id.aboveapp_app_bar)
                            ab.isVisible = true
                            val lp = ab.layoutParams
                            lp.height = insets.top
                            ab.layoutParams = lp

                            // use v as reference otherwise you will have a false mirror
                            // use padding from the layer that will be visible
                            v.updatePadding(
                                left = insets.left,
                                right = insets.right
                            )
                        }
                    }

                    WindowInsetsCompat.CONSUMED
                }

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(view, edgeToEdgeListener)
            }
        }

        val webView = view.findViewById<WebView>(R.id.webview).apply {
            webChromeClient = WebChromeClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            this@WebviewFragment.setWebViewClient(
                webView = this,
                navController = findNavController(),
                context = requireActivity() as AppCompatActivity
            ) { isLoading ->
                if (this@WebviewFragment.view != null) {
                    // While loading, the WebView is GONE and the progress bar VISIBLE; when
                    // loading ends they swap; the null check skips this after the fragment's view
                    // has been destroyed.
                    this.visibility = isLoading.not().pageLoadingToVisibility()
                    view.findViewById<ProgressBar>(R.id.progressbar).visibility = isLoading.pageLoadingToVisibility()
                }
            }
            // Hook that does nothing here; it runs once per view creation, after the client is
            // set.
            trackScreenInfo()
        }

        // The page is loaded before the forceDarkMode hook runs on the same WebView.
        prepareUrlAndLoad()
        forceDarkMode(webView)
    }

    /**
     * A remembered URL already contains "darkmode=", so getDarkModeCompatibleUrl returns it
     * without adding the parameter a second time, and a later theme change does not alter it.
     */
    open fun prepareUrlAndLoad() {
        val baseUrl = latestActiveUrl
        ?: getCorrectWebViewLink(arguments?.getString(WEBVIEW_URL), fallbackUrl)

        val url = getDarkModeCompatibleUrl(baseUrl, DarkModeUtils.isSystemInDarkTheme())
        // Without a view, nothing is loaded, but latestActiveUrl is still updated.
        view?.apply {
            findViewById<WebView>(R.id.webview)?.loadUrl(url)
        }
        latestActiveUrl = url
    }

    /**
     * If the URL contains "/webview", it is returned unchanged; otherwise "/webview" is inserted
     * just after the first "/key" match, which can also match a longer segment that starts with
     * the key.
     */
    protected open fun getCorrectWebViewLink(deepLinkUrl: String?, defaultLink: String): String {
        // No deep link given
        if (deepLinkUrl == null)
            return defaultLink

        // Already correct path
        if (deepLinkUrl.contains("/webview"))
            return deepLinkUrl

        // Insert "/webview" after key in path
        // Without a key, or when the key is not in the URL, the deep link is used as given
        val key = arguments?.getString(WEBVIEW_KEY)
        if (key.isNullOrEmpty())
            return deepLinkUrl
        val keyIndex = deepLinkUrl.indexOf("/$key")
        if (keyIndex < 0)
            return deepLinkUrl
        val insertIndex = keyIndex + key.length + 1
        return StringBuilder(deepLinkUrl).insert(insertIndex, "/webview").toString()
    }

    fun getDarkModeCompatibleUrl(url: String, appInDarkMode: Boolean): String {
        var url = url
        if (url.endsWith("/"))
            url = url.dropLast(1)

        try {
            return if (url.contains("darkmode=")) {
                url
            } else {
                Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("darkmode", if (appInDarkMode) "on" else "off")
                    .build().toString()
            }
        } catch (ex: Exception) {
            return url
        }
    }

    /**
     * Returns true when the WebView history handled the back step; false leaves it to the caller,
     * and because onOptionsItemSelected returns this, the home button is not consumed when there
     * is no history.
     */
    open fun onBackPressed(): Boolean {
        with(view?.findViewById<WebView>(R.id.webview)) {
            return if (this?.canGoBack() == true) {
                this?.goBack()
                true
            } else {
                false
            }
        }
    }

    protected open fun trackScreenInfo() {}

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> onBackPressed()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stores the WebView's current URL, which can be null, so that the next prepareUrlAndLoad
        // reopens that page; a null value falls back to the arguments.
        latestActiveUrl = view?.findViewById<WebView>(R.id.webview)?.url
    }

    open fun setWebViewClient(
        webView: WebView,
        navController: NavController,
        context: AppCompatActivity,
        onPageLoading: (Boolean) -> Unit
    ) {
        // The client is built from this fragment's own nav controller, activity and loading handler
        webView.webViewClient = GenericWebClient(
            findNavController(),
            requireActivity() as AppCompatActivity,
            onPageLoading = { isLoading ->
                view?.let {
                    webView.visibility = isLoading.not().pageLoadingToVisibility()
                    it.findViewById<ProgressBar>(R.id.progressbar).visibility = isLoading.pageLoadingToVisibility()
                }
            }
        )
    }

    open fun forceDarkMode(webView: WebView) {
    }

    /**
     * Maps false to GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    fun Boolean.pageLoadingToVisibility() = if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }

    private class GenericWebClient(
        val navController: NavController,
        val context: AppCompatActivity,
        val onPageLoading: (Boolean) -> Unit,
    ) : WebViewClientCompat() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning false lets the WebView load the URL itself, while true means the app
            // handled it; any URL containing "webview" anywhere, including its query, stays in the
            // WebView.
            if (request.url?.toString()?.contains("webview") == true) {
                // if URL contains webview string, open content in webview
                return false
            } else if (request.url?.path != null) {
                // Example: the path "/x/~va42" matches with groupValues ["~va42", "42"], which
                // opens article 42; paths without a match go to LinkOpener with the application
                // context.
                val groupValues = "~v?a([a-zA-Z0-9]+)".toRegex()
                    .find(request.url!!.path!!)
                    ?.groupValues
                if (groupValues != null && groupValues.size > 1) {
                    openArticleDetailScreen(groupValues)
                } else {
                    LinkOpener.open(request.url!!.toString(), null, context.applicationContext)
                }
            }

            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Adds a 60px bottom margin to the page body through JavaScript before reporting that
            // loading has finished.
            view?.loadUrl("javascript:document.body.style.marginBottom=\"60px\"; void 0")
            onPageLoading(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageLoading(true)
        }

        // The first regex group holds the article id
        private fun openArticleDetailScreen(articleIds: List<String>) {
            // The matched id is used as both the one-element articleIds array and the
            // selectedArticleId.
            navController.navigate(
                R.id.action_to_article_detail,
                bundleOf(
                    "articleIds" to arrayOf(articleIds[1]),
                    "selectedArticleId" to articleIds[1]
                )
            )
        }
    }

    /**
     * Keys for the fragment arguments read here: the toolbar title, the page URL and the path key
     * that getCorrectWebViewLink uses.
     */
    companion object {
        const val WEBVIEW_TITLE = "WEBVIEW_TITLE"
        const val WEBVIEW_URL = "WEBVIEW_URL"
        const val WEBVIEW_KEY = "WEBVIEW_KEY"
    }
}
