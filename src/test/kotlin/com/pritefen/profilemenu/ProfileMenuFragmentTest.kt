/*
 * Hosts the start navigation graph in a bare Hilt activity, navigates to the profile menu, and
 * checks the entries loaded from the stub server. It then follows entries: one to a fragment
 * within the graph, one through a directions action to the settings activity, and one to the web
 * view destination with its page as an argument. The server starts inside the test and stops after
 * it.
 */
package com.pritefen.profilemenu

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.pritefen.R
import com.pritefen.settings.SettingsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileMenuFragmentDirections
import stub.server.StubServer

/** The profile menu lists the news API's entries; each opens its screen (notifications, dark mode), a page entry the app's web view. */
@HiltAndroidTest
@Config(application = HiltTestApplication::class)
@RunWith(RobolectricTestRunner::class)
class ProfileMenuFragmentTest {
    /**
     * Hilt's rule must run before the compose rule so injection is ready when the activity is
     * built.
     */
    @get:Rule(order = 0)
    val hilt = HiltAndroidRule(this)

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Hilt generates the base class. Host gives the fragments a Hilt entry point without using the
     * app's main activity.
     */
    @AndroidEntryPoint(AppCompatActivity::class)
    class Host : Hilt_ProfileMenuFragmentTest_Host()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun listsEntriesAndOpensTheirScreens() {
        StubServer.start()
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set before setup so the views inflate with the app's theme.
        controller.get().setTheme(R.style.Kubus_MainTheme)
        controller.setup()
        val host = NavHostFragment.create(R.navigation.nav_graph_start)
        // commitNow adds the host synchronously, so its navController is ready on the next line.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.profileMenuFragment)
        // The menu loads from the server, so the test waits up to 5 s for an entry to appear.
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Meldingen")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Mijn account").assertExists()
        rule.onNodeWithText("Versie 1.0").assertExists()
        rule.onNodeWithText("Meldingen").performClick()
        assertEquals(R.id.pushSettingsFragment, host.navController.currentDestination?.id)
        // Pops back to the menu so the next navigation starts from it.
        host.navController.popBackStack()
        host.navController.navigate(ProfileMenuFragmentDirections.actionToDarkModeScreen())
        // The dark mode action starts SettingsActivity instead of moving within the graph, so its
        // start is read from the application's shadow.
        assertEquals(SettingsActivity::class.java.name, shadowOf(controller.get().application).nextStartedActivity.component?.className)
        rule.onNodeWithText("Veelgestelde vragen").performClick()
        assertEquals(R.id.con_webview, host.navController.currentDestination?.id)
        // The FAQ entry passes its page to the web view destination in the WEBVIEW_URL argument.
        assertEquals("https://www.daily-courier.example/webview/service/faq", host.navController.currentBackStackEntry?.arguments?.getString("WEBVIEW_URL"))
    }
}
