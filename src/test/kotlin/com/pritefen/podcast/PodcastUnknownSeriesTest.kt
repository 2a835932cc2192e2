/*
 * Opens a podcast series link whose series the stub server does not have, and waits for the
 * destination's error page and its back action.
 */
package com.pritefen.podcast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/**
 * A series link whose series the server doesn't know shows the destination's error state. Runs in a JVM of its own
 * (app/pom.xml): the app tests that came after it in a shared JVM no longer got their screens' content (in the same
 * application an article still opens after it).
 */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class PodcastUnknownSeriesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun anUnknownSeriesShowsThePagesErrorState() {
        // Idles once before building the activity, without the NullPointerException retry the
        // other podcast tests use.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.daily-courier.example/podcasts/onbekend"))
        // Only setup() is needed; the empty compose rule finds the activity's Compose content.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Matches the whole error text, not a substring, and gives up after 10 s.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Deze pagina bestaat niet meer.")).fetchSemanticsNodes().isNotEmpty() }
        // The error page must also offer its way back.
        rule.onNodeWithText("Ga terug").assertExists()
    }
}
