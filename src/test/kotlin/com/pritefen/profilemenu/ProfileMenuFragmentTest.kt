package com.pritefen.profilemenu

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pritefen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The profile menu lists the news API's entries; an entry with a page opens it in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuFragmentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun listsEntriesAndOpensAPageEntryInTheWebView() {
        StubServer.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Kubus_MainTheme)
        controller.setup()
        val host = NavHostFragment.create(R.navigation.nav_graph_start)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.profileMenuFragment)
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Meldingen")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Mijn account").assertExists()
        rule.onNodeWithText("Veelgestelde vragen").performClick()
        assertEquals(R.id.con_webview, host.navController.currentDestination?.id)
        assertEquals("https://www.daily-courier.example/service/faq", host.navController.currentBackStackEntry?.arguments?.getString("WEBVIEW_URL"))
    }
}
