/*
 * Each test builds a web view fragment with URL arguments and hosts it in a fresh activity. It
 * then reads, through Robolectric's WebView shadow, the URL that the fragment's WebView was last
 * asked to load. The expected strings record how each fragment rewrites its link: the scheme,
 * where a "webview" path segment goes, the trailing slash and the darkmode query.
 */
package com.pritefen.tvguide

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pritefen.R
import com.pritefen.vacancies.VacanciesFragment
import com.pritefen.webview.WebviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WebView screens load the link they are given, in its "/webview" form, with the darkmode flag added. */
@RunWith(RobolectricTestRunner::class)
class TVGuideFragmentTest {

    private fun loadedUrl(fragment: WebviewFragment, vararg args: Pair<String, String>): String? {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // An AppCompat theme is set before setup, because AppCompat views need one when they are
        // created.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        // The container gets an id distinct from android.R.id.content (content + 1), so the
        // fragment goes into this view. The NavController set on the container is what navigation
        // lookups from the fragment's views will find.
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        Navigation.setViewNavController(container, NavController(activity))
        activity.setContentView(container)
        fragment.arguments = bundleOf(*args)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        // Runs the work posted to the main looper, so the load call has happened before the URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // lastLoadedUrl is null if the WebView never loaded anything, hence the nullable return.
        return shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl
    }

    @Test
    fun tvGuideLinkGetsHttpsWebviewPathAndDarkmode() {
        // http becomes https, "webview" is placed right after the host ahead of "tv-gids", the
        // trailing slash is dropped, and darkmode=off is appended.
        val url = loadedUrl(TVGuideFragment(), WebviewFragment.WEBVIEW_URL to "http://www.tv.example/tv-gids/vandaag/")
        assertEquals("https://www.tv.example/webview/tv-gids/vandaag?darkmode=off", url)
    }

    @Test
    fun tvGuideLinkWithoutThePageTitleIsLoadedAsGiven() {
        // A link without the "tv-gids" segment gets no "webview" segment, only the darkmode query.
        val url = loadedUrl(TVGuideFragment(), WebviewFragment.WEBVIEW_URL to "https://www.tv.example/programma/journaal")
        assertEquals("https://www.tv.example/programma/journaal?darkmode=off", url)
    }

    @Test
    fun webviewIsInsertedAfterTheKeyAndAnExistingDarkmodeIsKept() {
        val url = loadedUrl(
            VacanciesFragment(),
            WebviewFragment.WEBVIEW_URL to "https://www.news.example/vacatures/regio?darkmode=on",
            WebviewFragment.WEBVIEW_KEY to "vacatures",
        )
        // The key "vacatures" is found in the path and "webview" follows it. The existing
        // darkmode=on stays, and no second darkmode is added.
        assertEquals("https://www.news.example/vacatures/webview/regio?darkmode=on", url)
    }
}
