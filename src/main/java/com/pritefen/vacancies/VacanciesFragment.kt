/*
 * Webview screen whose only addition is sending a fixed set of page attributes to the analytics
 * tracker. requireContext throws if the fragment is not attached.
 */
package com.pritefen.vacancies

import com.pritefen.webview.WebviewFragment
import analytics.AnalyticsTracker

internal class VacanciesFragment : WebviewFragment() {

    override fun trackScreenInfo() {
        val contromTrackingValues = hashMapOf(
            "page_type" to "section",
            "page_screen_name" to "Vacatures",
            "page_navpath" to "|Vacatures|",
            "page_world_identifier" to "Nieuws",
            "page_category" to "",
        )
        AnalyticsTracker.trackScreen(contromTrackingValues, requireContext())
    }
}
