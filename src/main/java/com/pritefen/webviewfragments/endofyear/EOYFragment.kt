/*
 * Shows a year-in-review page in a WebView and reloads it whenever the authentication state
 * changes. Hilt injects the cookie helper and the auth service. onViewCreated starts
 * observeAuthentication, and each auth state it receives first sets the site's cookies and then
 * reloads fallbackUrl, so the page always sees cookies that match the current login.
 */
package com.pritefen.webviewfragments.endofyear

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pritefen.R
import com.pritefen.extension.enableForceDark
import com.pritefen.webview.CookieHelper
import com.pritefen.webview.WebviewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.yield
import analytics.AnalyticsTracker
import auth.AuthService
import com.drasalor.auth.authentication.PipOidcAuthenticator

@AndroidEntryPoint(WebviewFragment::class)
class EOYFragment : Hilt_EOYFragment() {

    @Inject
    lateinit var cookieHelper: CookieHelper

    @Inject
    lateinit var authenticationService: AuthService

    override val fallbackUrl: String = "https://eoy.newspaper.example"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that viewLifecycleOwner exists for the collection started
        // below.
        observeAuthentication()
    }

    override fun prepareUrlAndLoad() {
        // This always loads fallbackUrl and ignores any URL passed in the arguments.
        view?.findViewById<WebView>(R.id.webview)?.loadUrl(fallbackUrl)
    }

    override fun forceDarkMode(webView: WebView) = webView.enableForceDark()

    override fun trackScreenInfo() {
        val pageTrackingInfo = hashMapOf(
            "page_type" to "eoy",
            "page_screen_name" to "Mijn 2024",
            "page_navpath" to "|EOY|",
            "page_world_identifier" to "super_menu",
            "page_category" to "eoy"
        )

        AnalyticsTracker.trackScreen(pageTrackingInfo, requireContext())
    }

    private fun observeAuthentication() {
        authenticationService
            .authStateFlow()
            .onEach { authenticationInfo ->
                cookieHelper.setAllCookies("https://www.newspaper.example", (authenticationInfo as? PipOidcAuthenticator.Authenticated)?.userinfo?.sub == null)
                // Yielding lets other work queued on the main thread run between setting the
                // cookies and starting the reload.
                yield()
                prepareUrlAndLoad()
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .flowOn(Dispatchers.Main)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
