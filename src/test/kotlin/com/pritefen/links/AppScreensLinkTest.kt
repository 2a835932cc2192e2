/*
 * Opens links and menu destinations that lead to the app's own screens. Each test checks which
 * fragment the main navigation host shows and which URL its web view loaded. open builds
 * MainActivity from a VIEW intent and idles the looper three times. shownFragment reads the nav
 * host's primary navigation fragment, and loadedUrl reads the Robolectric shadow of that
 * fragment's web view. Two tests go further: one checks that the paywall layer goes away with its
 * screen, and the other that settings opens at a destination chosen by an intent extra.
 */
package com.pritefen.links

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import com.pritefen.R
import com.pritefen.settings.SettingsActivity
import com.pritefen.settings.dynamic.view.DynamicSettingsWebViewFragment
import com.pritefen.webviewfragments.footballcenter.FootballCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** Links and menu entries that open the app's own screens: privacy, football centre, TV guide, site pages. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class AppScreensLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The first idle can throw a NullPointerException from a service connection. The second runs
     * the tasks left queued after it.
     */
    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(link: String): MainActivity {
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Three rounds of idling let the navigation the link triggers, and the fragment's loading
        // of its URL, run before any check. Each round can post more work.
        repeat(3) { idle() }
        return activity
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown.
     */
    private fun shownFragment(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_start) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Requires a shown fragment whose view has a WebView with id webview. The shadow reports the
     * last URL passed to loadUrl.
     */
    private fun loadedUrl(activity: MainActivity): String? =
        shadowOf(shownFragment(activity)!!.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun privacyLinkOpensTheConsentLayer() {
        open("https://www.daily-courier.example/privacy")
        var dialog: AlertDialog? = null
        // Polls up to 200 times. return@repeat only ends the current iteration, so once the dialog
        // shows, the loop keeps idling without sleeping until the count runs out.
        repeat(200) {
            idle()
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            if (dialog?.isShowing == true) return@repeat
            Thread.sleep(10)
        }
        assertTrue(dialog?.isShowing == true)
    }

    @Test
    fun footballCentreLinkLoadsTheFootballCentre() {
        val activity = open("https://www.daily-courier.example/voetbalcenter/klassement")
        assertTrue(shownFragment(activity) is FootballCenterFragment)
        // The football centre path is loaded as its webview page, with the dark mode parameter
        // added.
        assertEquals("https://www.daily-courier.example/voetbalcenter/webview/klassement?darkmode=off", loadedUrl(activity))
    }

    @Test
    fun footballCentreAliasLinkIsLoadedAsGiven() {
        val activity = open("https://www.daily-courier.example/footballcentre/klassement")
        assertTrue(shownFragment(activity) is FootballCenterFragment)
        // The alias keeps its own path; only the dark mode parameter is added.
        assertEquals("https://www.daily-courier.example/footballcentre/klassement?darkmode=off", loadedUrl(activity))
    }

    @Test
    fun digitalPaperLinkLoadsTheLinkIntoTheShownWebview() {
        val activity = open("https://www.daily-courier.example/inapp-krant")
        // Loaded exactly as given, with no parameter added.
        assertEquals("https://www.daily-courier.example/inapp-krant", loadedUrl(activity))
    }

    @Test
    fun theFootballCentresWallLeavesWithItsScreen() {
        val activity = open("https://www.daily-courier.example/voetbalcenter")
        val layer = activity.findViewById<FrameLayout>(R.id.main_paywall_start)
        // Waits up to 50 rounds, 10 ms apart, for the paywall layer to show, and reports whether
        // it did. It is used for both ways of leaving the screen.
        val walled = { var tries = 0; while (layer.visibility != View.VISIBLE && tries++ < 50) { idle(); Thread.sleep(10) }; layer.visibility == View.VISIBLE }
        assertTrue(walled())
        // The first way of leaving is back, which must hide the layer.
        activity.onBackPressed()
        idle()
        assertEquals(View.GONE, layer.visibility)

        // Re-enters the football centre through navigation instead of a link, so the wall must
        // come back.
        activity.navController.navigate(R.id.footballCenterFragment)
        assertTrue(walled())
        // The second way of leaving is switching tabs. The layer must be hidden and also emptied
        // of its child view.
        activity.findViewById<BottomNavigationView>(R.id.main_tabs_start).selectedItemId = R.id.tab_news_start
        idle()
        assertEquals(View.GONE, layer.visibility)
        assertEquals(0, layer.childCount)
    }

    @Test
    fun tvGuideLinkLoadsItsWebviewPage() {
        val activity = open("https://www.daily-courier.example/tv-gids/vandaag")
        // The TV guide path is loaded under the webview prefix, with the dark mode parameter
        // added.
        assertEquals("https://www.daily-courier.example/webview/tv-gids/vandaag?darkmode=off", loadedUrl(activity))
    }

    @Test
    fun profileAndSettingsEntriesOpenTheirPages() {
        val main = open("https://www.daily-courier.example/")
        // The colophon entry must lead to the dynamic settings web view loading the colophon page.
        main.navController.navigate(R.id.action_to_colophon)
        idle()
        assertTrue(shownFragment(main) is DynamicSettingsWebViewFragment)
        assertEquals("https://www.daily-courier.example/webview/colofon?darkmode=off", loadedUrl(main))

        // The extra makes settings open at the terms of use rather than at its start destination.
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("OPEN_TERMS_OF_USE_KEY", true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        idle()
        // single() fails unless exactly one nav host sits in the settings activity's fragment
        // manager.
        val host = settings.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.termsOfUseFragment, host.navController.currentDestination?.id)
        // App info must be reachable from the terms of use within the same graph.
        host.navController.navigate(R.id.appInfoFragment)
        assertEquals(R.id.appInfoFragment, host.navController.currentDestination?.id)
    }
}
