/*
 * Shows the football center web page in the shared web view screen, taking its address from
 * dynamic config with a built-in default. When its view is created it also asks MainActivity to
 * load the "voetbalcenter" section. A back press pops one destination, and resetting navigation
 * returns to the front page while keeping that page on the stack. Screen views are reported with
 * fixed analytics fields.
 */
package com.pritefen.footballcenter

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.pritefen.MainActivity
import com.pritefen.R
import com.pritefen.dynamicconfig.DynamicConfigUtils
import com.pritefen.webview.WebviewFragment
import com.pellatix.temptationsdk.data.model.ContentType
import navigation.NavigationResettable

class FootballCenterFragment : WebviewFragment(), NavigationResettable {

    override val fallbackUrl: String = DynamicConfigUtils.getString(
        arrayOf("nieuws_voetbalcenter_url"),
        "https://www.news.example/voetbalcenter/webview/klassement/eredivisie/",
    )

    // Pops back to the front page
    override fun resetNavigation() {
        findNavController().popBackStack(R.id.frontpageFragment, false)
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the press as handled even when popBackStack found nothing to pop.
        findNavController().popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.loadContent(ContentType.SECTION, "voetbalcenter")
    }

    override fun trackScreenInfo() {
        val screenInfo = hashMapOf(
            "page_type" to "overview",
            "page_screen_name" to "Voetbalcenter",
            "page_navpath" to "|Footballcenter|",
            "page_world_identifier" to "Nieuws",
            "page_category" to "",
        )
        AnalyticsTracker.trackScreenView(screenInfo, requireContext())
    }
}
