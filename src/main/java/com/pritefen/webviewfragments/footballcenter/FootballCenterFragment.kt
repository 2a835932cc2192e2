/*
 * Shows the football standings page in a WebView and connects it to the app's navigation. The URL
 * comes from dynamic config, and the built-in standings URL is used as the default. When the view
 * is created, it asks MainActivity to load the "voetbalcenter" section content. It provides two
 * back behaviours: a plain pop, and a jump back to the favorites destination.
 */
package com.pritefen.webviewfragments.footballcenter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.pritefen.MainActivity
import com.pritefen.R
import com.pritefen.dynamicconfig.DynamicConfigUtils
import com.pritefen.webview.WebviewFragment
import com.pellatix.temptationsdk.data.model.ContentType
import kotlinx.coroutines.launch
import navigation.BackNavigator
import analytics.AnalyticsTracker

class FootballCenterFragment : WebviewFragment(), BackNavigator {
    /**
     * This is read once, when the fragment instance is created, under the key
     * "nieuws_voetbalcenter_url".
     */
    override val fallbackUrl: String =
        DynamicConfigUtils.get(
            arrayOf("nieuws_voetbalcenter_url"),
            "https://www.newspaper.example/voetbalcenter/webview/klassement/eredivisie/"
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The launch is tied to the view lifecycle, so it is cancelled if the view is destroyed.
        // Nothing is loaded when the host activity is not MainActivity.
        viewLifecycleOwner.lifecycleScope.launch {
            (activity as? MainActivity)?.loadContent(ContentType.SECTION, "voetbalcenter")
        }
    }

    override fun trackScreenInfo() {
        val pageTrackingInfo =
            hashMapOf(
                "page_type" to "overview",
                "page_screen_name" to "Voetbalcenter",
                "page_navpath" to "|Footballcenter|",
                "page_world_identifier" to "Nieuws",
                "page_category" to ""
            )

        AnalyticsTracker.trackScreen(pageTrackingInfo, requireContext())
    }

    override fun onBackPressed(): Boolean {
        // This pops one entry off the stack and reports the back press as handled.
        findNavController().popBackStack()
        return true
    }

    override fun navigateBack() {
        // This pops every entry above nav_favorites. Passing false keeps nav_favorites itself on
        // the stack, so it becomes the visible screen.
        findNavController().popBackStack(R.id.nav_favorites, false)
    }
}
