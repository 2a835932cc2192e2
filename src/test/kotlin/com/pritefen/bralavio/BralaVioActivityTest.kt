/*
 * A Robolectric test that clicks the add-media button by its label and feeds one picked Uri back
 * through the shadow activity. It checks that the gallery shows the media, then recreates the
 * activity and checks again.
 */
package com.pritefen.bralavio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tip screen: the media a reader picks are listed, and stay listed when the screen is recreated (a rotation). */
@RunWith(RobolectricTestRunner::class)
class BralaVioActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<BralaVioActivity>()

    @Test
    fun pickedMediaStayWhenTheScreenIsRecreated() {
        // The label must match the string resource in the test's default locale.
        rule.onNodeWithText("Foto's of video's toevoegen").performClick()
        rule.activityRule.scenario.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult.intent
            // receiveResult delivers the intent to the registered launcher. A single Uri in the
            // data field reaches the picker callback as a one-item list.
            shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        }
        rule.onNodeWithText("Afbeeldingen laden").assertExists()
        // Recreation runs onSaveInstanceState and then onCreate with that Bundle, which restores
        // the list.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Afbeeldingen laden").assertExists()
    }
}
