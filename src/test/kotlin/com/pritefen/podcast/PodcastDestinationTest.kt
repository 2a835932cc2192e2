/*
 * Opens MainActivity with no link and checks that the podcasts tab shows the destination's home
 * sections from the local server, and that tapping a series opens its page. As in the play test, a
 * rule ordered before the empty compose rule idles the main looper first. launch also idles before
 * and after building the activity.
 */
package com.pritefen.podcast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import com.pritefen.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The podcast destination as a reader reaches it: the podcasts tab and podcast links, with the local server's pages. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class PodcastDestinationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /** Runs the audio SDK's failing service connection (see [idleMainLooper]) before the compose rule idles. */
    @get:Rule(order = 0)
    val serviceConnection = TestRule { base, _ ->
        object : Statement() {
            // Takes the binding's throw before the compose rule starts idling.
            override fun evaluate() {
                idleMainLooper()
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /** Robolectric binds services without a component name, which the audio SDK's controller can't take. */
    private fun idleMainLooper() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * With a null link, the intent carries no action or data, so no link routing takes place.
     */
    private fun launch(link: String? = null): MainActivity {
        idleMainLooper()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Lets the first navigation and the binding's queued work run before the tab is switched.
        idleMainLooper()
        return activity
    }

    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePodcastsTabShowsTheHomeSectionsAndASeriesOpens() {
        val activity = launch()
        // Setting selectedItemId selects the tab as a tap would, which fires the menu's selection
        // listener.
        activity.findViewById<BottomNavigationView>(R.id.main_tabs_start).selectedItemId = R.id.tab_podcasts_start
        rule.waitForText("Nieuwe afleveringen")
        // Checked once the section title has loaded, so the tab has navigated to the editorial
        // podcast page.
        assertEquals(R.id.editorialPodcastFragment, activity.navController.currentDestination?.id)
        rule.onNodeWithText("Populaire podcasts").assertExists()
        // Tapping the series must open its page, whose description text the wait below looks for.
        rule.onNodeWithText("Stadsgeluiden").performClick()
        rule.waitForText("Verhalen uit de stad")
    }
}
