/*
 * Puts a JSON menu into the shared RemoteConfigValues map under "services_menu" and attaches the
 * customer service fragment to a plain activity. It then checks that the configured title, section
 * title and item title all appear as Compose text nodes. The map is process-wide, so clearConfig
 * empties it after every test.
 */
package com.pritefen.settings.dynamic

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import com.pritefen.settings.dynamic.view.CustomerServiceFragment
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigValues

/** The customer service menu shows the sections and links the dynamic config holds under "services_menu". */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceFragmentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun clearConfig() = RemoteConfigValues.values.clear()

    @Test
    fun showsTheConfiguredMenu() {
        RemoteConfigValues.values["services_menu"] = """{"title":"Klantenservice","description":"Wij helpen je graag",
            "sections":[{"title":"Abonnement","items":[{"title":"Bezorging","link":"https://service.example/bezorging","authRequired":false}]}]}"""
        val activity = Robolectric.setupActivity(FragmentActivity::class.java)
        // commitNow attaches the fragment synchronously, so its Compose content exists before the
        // nodes are searched.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CustomerServiceFragment()).commitNow()
        listOf("Klantenservice", "Abonnement", "Bezorging").forEach { rule.onNodeWithText(it).assertExists() }
    }
}
