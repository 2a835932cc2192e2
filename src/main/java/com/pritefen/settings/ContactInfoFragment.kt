package com.pritefen.settings

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import theme.DarkModeUtils

class ContactInfoFragment : Fragment() {

    private fun trackScreenInfo() {
        AnalyticsTracker.trackScreen(
            hashMapOf(
                "page_type" to "settings",
                "page_screen_name" to "settings Contact Info",
                "page_navpath" to "|Instellingen|Contact Info|",
                "page_category" to "settings",
            ),
            requireContext(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so coming back to this screen from the back stack tracks it
        // again.
        trackScreenInfo()
        return ComposeView(requireContext()).apply {
            // The URL is picked once, when the view is built. A later theme change shows only
            // after the view is created again.
            val contactInfoUrl = if (DarkModeUtils.isSystemInDarkTheme()) {
                "https://mobileapi.newspaper.example/static/contact-info/app-contactinfo-dark.html"
            } else {
                "https://mobileapi.newspaper.example/static/contact-info/app-contactinfo-light.html"
            }

            setContent {
                val content = @Composable {
                    ContactInfoContent(
                        context,
                        null,
                        selectedText = contactInfoUrl,
                    )
                }
                // In dark theme the content is shown unwrapped. In the other case it is wrapped in
                // ArticleTheme.
                if (DarkModeUtils.isSystemInDarkTheme()) {
                    content()
                } else {
                    ArticleTheme(content = content)
                }
            }
        }
    }
}
