/*
 * Launches the settings activity under Hilt and checks its dark mode choices and entries. It then
 * opens two entries and checks that the navigation destination and the title text follow.
 */
package com.pritefen.settings

import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.fragment.NavHostFragment
import com.pritefen.R
import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen lists its dark mode choices and entries; an entry opens its screen. */
@HiltAndroidTest
@Config(application = HiltTestApplication::class)
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule(order = 0)
    val hilt = HiltAndroidRule(this)

    /**
     * Launches SettingsActivity before each test and exposes it as rule.activity.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun showsItsEntriesAndTheyOpenTheirScreensUnderTheirTitles() {
        listOf("Automatisch", "Donker", "Meldingen", "Privacy-instellingen", "Over de app").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        // The settings graph lives in the nav_host fragment; its controller tells which
        // destination is shown.
        val host = rule.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val title = rule.activity.findViewById<TextView>(R.id.text_title)
        // Before any navigation, the title shows the settings screen's own title.
        assertEquals("Instellingen", title.text.toString())
        rule.onNodeWithText("Meldingen").performClick()
        // Lets the click's navigation run before the destination is read.
        rule.waitForIdle()
        assertEquals(R.id.pushNotificationsSettingsFragment, host.navController.currentDestination?.id)
        // popBackStack has to run on the main thread.
        rule.runOnUiThread { host.navController.popBackStack() }
        // Contact lies outside the initial view, so it is scrolled into view before the click.
        rule.onNodeWithText("Contact").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(R.id.contactInfoFragment, host.navController.currentDestination?.id)
        // The title follows the destination and now shows the entry's name.
        assertEquals("Contact", title.text.toString())
    }
}
