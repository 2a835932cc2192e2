/*
 * Starts the local stub server and hosts the start navigation graph in a Hilt-injected activity.
 * It waits until the menu's "Nieuws" text has been composed, then checks for further served
 * entries. Finally it clicks "Net binnen" and expects that entry's link to arrive at the activity
 * as a deep link. The host's received field, set by onDeepLinkReceived, is how the click is
 * observed.
 */
package com.pritefen.supermenu

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pritefen.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routing.DeepLinkReceiver
import stub.server.StubServer

/** The main graph opens on the super menu, built from the news API's blocks; an entry hands its link to the screen. */
@HiltAndroidTest
@Config(application = HiltTestApplication::class)
@RunWith(RobolectricTestRunner::class)
class SuperMenuFragmentTest {
    /**
     * Hilt's rule has order 0, so injection is ready before the compose rule and the activity
     * start.
     */
    @get:Rule(order = 0)
    val hilt = HiltAndroidRule(this)

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @AndroidEntryPoint(AppCompatActivity::class)
    class Host : Hilt_SuperMenuFragmentTest_Host(), DeepLinkReceiver {
        // Holds the last URI handed over; it stays null until an entry passes a link.
        var received: Uri? = null
        override fun onDeepLinkReceived(uri: Uri?, source: String?) { received = uri }
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun showsTheServedBlocksAndOpensAnEntrysLink() {
        StubServer.start()
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set after build but before setup, so it is in place when onCreate inflates
        // the views.
        controller.get().setTheme(R.style.Kubus_MainTheme)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.navigation.nav_graph_start)).commitNow()
        // The blocks come over the network, so the test polls for up to 5000 ms for the first one
        // instead of asserting at once; waitUntil throws on timeout.
        rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Nieuws") > 0 }
        listOf("Mijn account", "Inloggen", "Tip de redactie").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Net binnen").performClick()
        assertEquals("https://www.daily-courier.example/net-binnen", controller.get().received.toString())
    }

    /**
     * Counts the matching nodes and returns 0 rather than failing when none exist, which is what
     * lets it serve as a polled condition.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
