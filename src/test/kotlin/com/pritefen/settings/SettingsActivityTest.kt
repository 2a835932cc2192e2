/*
 * A Hilt-enabled Robolectric test of SettingsActivity. It checks the listed choices and entries
 * and the toolbar title. It then drives navigation through the NavHostFragment's controller to the
 * notification and contact screens. A second test opens the dark mode login dialog, presses its
 * start button and cycles the activity through STARTED back to RESUMED, expecting the dialog to
 * leave and the settings screen to return.
 */
package com.pritefen.settings

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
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
import org.junit.Assert.assertTrue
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
    /**
     * Order 0 makes Hilt set up its components before the compose rule launches the activity.
     */
    @get:Rule(order = 0)
    val hilt = HiltAndroidRule(this)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun showsItsEntriesAndTheyOpenTheirScreensUnderTheirTitles() {
        listOf("Automatisch", "Donker", "Meldingen", "Privacy-instellingen", "Over de app").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        val host = rule.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val title = rule.activity.findViewById<TextView>(R.id.text_title)
        // The title is read from a view of the activity itself, outside the compose tree.
        assertEquals("Instellingen", title.text.toString())
        rule.onNodeWithText("Meldingen").performClick()
        // waitForIdle lets the click's navigation finish before the destination is read.
        rule.waitForIdle()
        assertEquals(R.id.pushNotificationsSettingsFragment, host.navController.currentDestination?.id)
        // The nav controller must be driven on the main thread. Popping returns to the list so the
        // next entry can be found.
        rule.runOnUiThread { host.navController.popBackStack() }
        // The entry is scrolled into view before the click.
        rule.onNodeWithText("Contact").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals(R.id.contactInfoFragment, host.navController.currentDestination?.id)
        // The title follows the destination, changing from the settings title to the entry's name.
        assertEquals("Contact", title.text.toString())
    }

    /** The dark mode login wall: back from the login screen, the dialog asks the login state and closes. */
    @Test
    fun theDarkModeLoginDialogClosesWhenTheLoginReturns() {
        val host = rule.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        rule.runOnUiThread {
            // The four resource ids are positional arguments of the generated action, so their
            // order must follow its argument list.
            host.navController.navigate(
                SettingsFragmentDirections.actionToDarkModeLoginDialog(
                    R.string.dark_mode_login_wall_subtitle,
                    R.drawable.settings_dark_mode_selected_0,
                    R.string.dark_mode_login_wall_background_image_content_description,
                    R.string.auto,
                ),
            )
        }
        rule.waitForIdle()
        // single() fails the test unless exactly one such dialog is attached.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DarkModeDialogFragment>().single()
        rule.runOnUiThread { dialog.requireView().findViewById<AppCompatButton>(R.id.startButton).performClick() }
        // Dropping to STARTED and back to RESUMED stands in for leaving to the login screen and
        // returning.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        // The dismissal may still be in progress when this runs, so either removing or detached
        // counts as closed.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
    }
}
