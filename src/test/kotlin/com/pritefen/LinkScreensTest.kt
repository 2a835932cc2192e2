/*
 * Runs the real app under Robolectric against the local stub server and checks which navigation
 * destination a link or tab reaches and which texts its Compose content holds. launchAndWait
 * builds and sets up MainActivity, with or without a link, and lets a test act on it. It then
 * polls waitForTexts, which reads the primary fragment of the main nav host through composeTexts
 * until an expected text appears. composeTexts can also tap or flip a switch; the push-settings
 * and listen-later tests use this to change stored state, then open the link again in a fresh
 * activity and read the state back. The server is started once for the whole class.
 */
package com.pritefen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritefen.push.PushSubscriptionWorker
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
import remoteconfig.RemoteConfigValues
import stub.server.StubServer

/** Links and tabs land on their screens (sections, weather, games, push settings, read later) with content from the local server. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class LinkScreensTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }

        /**
         * The texts a fragment's Compose content shows (text, content descriptions, a switch as <On>/<Off>); [click] taps the
         * first node showing that text, [toggle] flips the first switch after it.
         */
        fun composeTexts(fragment: Fragment?, click: String? = null, toggle: String? = null): String {
            // A fragment with no view yet gives an empty string, so callers simply poll again.
            val root = fragment?.view ?: return ""
            // Views are visited breadth-first. Only a ComposeView whose first child is a Compose
            // root adds text, but every view group's children are queued before that check.
            val views = ArrayDeque(listOf(root))
            val texts = StringBuilder()
            // These copies are set to null after one successful action, so each call taps at most
            // one node and flips at most one switch.
            var toClick = click
            var toToggle = toggle
            var toggleNext = false
            while (views.isNotEmpty()) {
                val view = views.removeFirst()
                if (view is android.view.ViewGroup) (0 until view.childCount).forEach { views.add(view.getChildAt(it)) }
                val owner = (view as? ComposeView)?.getChildAt(0) as? androidx.compose.ui.node.RootForTest ?: continue
                fun walk(node: SemanticsNode) {
                    // A tap counts only if the node shows the text and its click action returns
                    // true; otherwise the search goes on to later nodes.
                    if (toClick != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == toClick } == true &&
                        node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true) toClick = null
                    // Seeing the label arms the toggle, and the next switch in walk order is
                    // flipped; this may be the same node. E.g. toggle = "Sport" flips the first
                    // switch at or after the Sport label.
                    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == toToggle } == true) toggleNext = true
                    if (toggleNext && node.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                        node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true) { toToggle = null; toggleNext = false }
                    // Text is gathered after any action on the node, so the returned texts can
                    // still show the state from before the tap; callers read the new state with a
                    // later waitForTexts.
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts.append(it.text).append('\n') }
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts.append(it).append('\n') }
                    // A switch's state goes on the line after its label, which is why tests look
                    // for "NEC\n<On>".
                    node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { texts.append("<$it>\n") }
                    node.children.forEach(::walk)
                }
                // The unmerged tree keeps a row's label and its switch as separate nodes, in the
                // order the toggle logic walks them.
                walk(owner.semanticsOwner.unmergedRootSemanticsNode)
            }
            return texts.toString()
        }
    }

    /**
     * A run that throws leaves the rest of the queue; the second call runs it, and a second throw
     * fails the test.
     */
    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns the activity and the last texts read. If expected never appears, the texts are still
     * returned, so the assertion message shows what the screen had.
     */
    private fun launchAndWait(link: String?, expected: String, then: (MainActivity) -> Unit = {}): Pair<MainActivity, String> {
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // Without a link, the plain intent opens the start screen; with one, ACTION_VIEW plus the
        // data Uri is how the system hands a link to the app.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The callback runs on a settled activity, so navigation or tab changes are made before
        // polling starts.
        then(activity)
        return activity to waitForTexts(activity, expected)
    }

    private fun waitForTexts(activity: MainActivity, expected: String): String {
        var texts = ""
        // At most 600 rounds, each an idle plus a 10 ms sleep, so six seconds or more.
        repeat(600) {
            idle()
            // The nav host's primary navigation fragment is the fragment of the current
            // destination, so texts from earlier screens are not read.
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_start) as NavHostFragment
            texts = composeTexts(host.childFragmentManager.primaryNavigationFragment)
            if (texts.contains(expected)) return texts
            Thread.sleep(10)
        }
        return texts
    }

    @Test
    fun sectionLinkShowsTheSectionsTeasers() {
        val (activity, texts) = launchAndWait("https://www.daily-courier.example/sections/sportnieuws", "NEC wint derby van Vitesse")
        assertEquals(R.id.sectionFragment, activity.navController.currentDestination?.id)
        assertTrue(texts, texts.contains("NEC wint derby van Vitesse") && texts.contains("Schaatsers openen seizoen in Thialf"))
    }

    @Test
    fun sectionTeasersShowTheirOwnPublicationTimes() {
        val (_, texts) = launchAndWait("https://www.daily-courier.example/sections/sportnieuws", "NEC wint derby van Vitesse")
        assertTrue(texts, texts.contains("Sport · 09:12 · 4 reacties") && texts.contains("Sport · 08:40 · Video"))
    }

    @Test
    fun unknownSectionShowsTheErrorState() {
        val (_, texts) = launchAndWait(null, "niet worden geladen") {
            // Navigates straight to a section whose key the server doesn't serve, so loading it
            // fails.
            it.navController.navigate(R.id.action_sectionFragment, bundleOf("key" to "onbekend", "title" to "Onbekend"))
        }
        assertTrue(texts, texts.contains("Deze sectie kon niet worden geladen."))
    }

    @Test
    fun newsAndRegionTabsShowTheirSections() {
        val (activity, region) = launchAndWait(null, "Vierdaagse") {
            // Setting selectedItemId runs the view's selection listener, as a tap on the tab
            // would.
            it.findViewById<BottomNavigationView>(R.id.main_tabs_start).selectedItemId = R.id.tab_region_start
        }
        assertTrue(region, region.contains("Vierdaagse zoekt nieuwe route door Lent"))
        activity.findViewById<BottomNavigationView>(R.id.main_tabs_start).selectedItemId = R.id.tab_news_start
        val news = waitForTexts(activity, "Nieuwe brug")
        assertTrue(news, news.contains("Nieuwe brug over de Waal gaat in 2027 open"))
        assertEquals(R.id.sectionFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun weatherLinkShowsTheForecastAboveTheWeatherTeasers() {
        val (activity, _) = launchAndWait("https://www.daily-courier.example/weer", "Eerste nachtvorst")
        val texts = waitForTexts(activity, "Lichte regen")
        assertTrue(texts, texts.contains("Nijmegen") && texts.contains("Lichte regen") && texts.contains("11°")
            && texts.contains("Max 12° / Min 7°") && texts.contains("Direct naar het weer"))
    }

    @Test
    fun gamesLinkOpensTheGamesGraphWithoutItsScreens() {
        val (activity, texts) = launchAndWait("https://www.daily-courier.example/fun/puzzels", "Puzzels")
        assertEquals(R.id.funWorldMenuFragment, activity.navController.currentDestination?.id)
        // The games graph is entered with the link's last path part, puzzels, as its route
        // argument, while the current destination stays the graph's menu.
        assertEquals("puzzels", activity.navController.getBackStackEntry(R.id.fun_world_nav_graph).arguments?.getString("route"))
    }

    @Test
    fun pushSettingsLinkShowsTheCategoriesAndTopicsAndKeepsTheReadersChoice() {
        // WorkManager outlives each test's application: the one an earlier test set up would store in that one's preferences.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // No test delegate stands in, so the getInstance call below gets WorkManager for this
        // test's application.
        WorkManagerImpl.setDelegate(null)
        val link = "https://www.daily-courier.example/detail/push-settings"
        val (activity, texts) = launchAndWait(link, "Vitesse")
        assertEquals(R.id.pushSettingsFragment, activity.navController.currentDestination?.id)
        assertTrue(texts, listOf("Meldingen", "Aanbevolen voor jou", "Sport", "Regio - Nijmegen", "Clubs", "NEC").all { texts.contains(it) })
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_start) as NavHostFragment
        // One call per label, since each call flips at most one switch.
        listOf("Sport", "NEC").forEach { composeTexts(host.childFragmentManager.primaryNavigationFragment, toggle = it) }
        val toggled = waitForTexts(activity, "NEC\n<On>")
        // Nieuws was not touched and must still be off, so only the two chosen switches changed.
        assertTrue(toggled, toggled.contains("Sport\n<On>") && toggled.contains("NEC\n<On>") && toggled.contains("Nieuws\n<Off>"))
        activity.findViewById<BottomNavigationView>(R.id.main_tabs_start).selectedItemId = R.id.tab_news_start
        waitForTexts(activity, "Nieuwe brug")
        val work = WorkManager.getInstance(activity)
        var waits = 0
        // Waits until every job tagged with the worker's class name is finished, or 600 rounds
        // have passed, so the choice has been sent before the link is opened again.
        while (work.getWorkInfosByTag(PushSubscriptionWorker::class.java.name).get().any { !it.state.isFinished } && waits++ < 600) { idle(); Thread.sleep(10) }
        // A new activity reads the switches as stored, so On here means the choice outlived the
        // first activity.
        val (_, back) = launchAndWait(link, "NEC\n<On>")
        assertTrue(back, back.contains("Sport\n<On>") && back.contains("NEC\n<On>"))
    }

    @Test
    fun readLaterAndListenLaterLinksShowTheListenLaterList() {
        // Both links land on the podcast home, with nothing saved in either list yet.
        listOf("lees-later", "luister-later").forEach { path ->
            val (activity, texts) = launchAndWait("https://www.daily-courier.example/detail/$path", "Nog geen podcasts bewaard")
            assertEquals(R.id.podcastTabHomeFragment, activity.navController.currentDestination?.id)
            assertTrue(texts, texts.contains("Je hebt nog niets bewaard"))
        }
    }

    @Test
    fun anEpisodeBookmarkedOnASeriesPageIsInTheListenLaterList() {
        // Sets the flag the listen-later feature reads; the finally block removes it, so later
        // tests in the same JVM see the default.
        RemoteConfigValues.values["FEATURE_LISTEN_LATER"] = "enabled"
        try {
            val (series, _) = launchAndWait("https://www.daily-courier.example/podcasts/serie-1", "Bewaren om later te luisteren")
            val host = series.supportFragmentManager.findFragmentById(R.id.main_nav_host_start) as NavHostFragment
            // Taps the first bookmark button in walk order; the label changing to the remove text
            // shows that the save went through.
            composeTexts(host.childFragmentManager.primaryNavigationFragment, click = "Bewaren om later te luisteren")
            waitForTexts(series, "Verwijderen uit later luisteren")
            val (_, texts) = launchAndWait("https://www.daily-courier.example/detail/luister-later", "De markt")
            // Only the tapped episode may be listed: De markt must be there and Het station must
            // not.
            assertTrue(texts, texts.contains("De markt") && !texts.contains("Het station"))
        } finally {
            RemoteConfigValues.values.remove("FEATURE_LISTEN_LATER")
        }
    }
}
