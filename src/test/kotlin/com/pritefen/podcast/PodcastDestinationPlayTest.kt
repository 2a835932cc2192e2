/*
 * Drives play on podcast episode pages the way a reader would. It opens the series link, scrolls
 * to and taps an episode, and taps play. It then builds each activity the auth gate asks for,
 * because Robolectric only records start requests. For a free episode the chain ends in the
 * launch-intents activity, and the episode reaches the audio service, which the test checks
 * through a media3 controller on the service's session. For a paid episode nothing further is
 * started: the main screen shows the paywall layer, and back removes it and clears the auth
 * provider's temptation view.
 */
package com.pritefen.podcast

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.temptation.TemptationAuthProvider
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.android.controller.ActivityController
import stub.server.StubServer

/**
 * Play on the podcast destination's episode pages, through the podcast auth gate and the paywall.
 * Runs in its own JVM with real service binding (app/pom.xml): the played episode's audio service and its media3
 * session are process-wide, as on a device.
 */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class PodcastDestinationPlayTest {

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
            // Takes the throw from the binding here, before the compose rule's own idling could
            // run into it.
            override fun evaluate() {
                idleMainLooper()
                base.evaluate()
            }
        }
    }

    /**
     * An empty compose rule launches nothing; it finds the Compose content of whatever activity
     * the test builds.
     */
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

    /** Opens an episode of the series "Stadsgeluiden" from its series link. */
    private fun openEpisode(title: String, text: String): ActivityController<MainActivity> {
        idleMainLooper()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.daily-courier.example/podcasts/serie-1"))
        // setup() takes the main activity to resumed. The idle after it lets the link's navigation
        // start.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idleMainLooper()
        // Waits for the series page's text before looking for episodes, since the page loads from
        // the server.
        rule.waitForText("Verhalen uit de stad")
        // After a play the miniplayer takes the bottom of the screen: the list scrolls to the episode.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
        // Waits for part of the episode's own text, which proves the episode page loaded and not
        // just the list.
        rule.waitForText(text)
        return activity
    }

    /**
     * Passes once any node's text contains text as a substring. Fails after 10 s.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Takes "Afspelen" through the podcast auth gate as the system would start its activities; returns the last one it started. */
    private fun playThroughTheAuthGate(activity: MainActivity): Intent? {
        rule.onNodeWithText("Afspelen").performClick()
        // The play tap records the podcast gate's start request on the main activity's shadow.
        val gate = shadowOf(activity).nextStartedActivity
        assertEquals(PodcastAuthGateActivity::class.java.name, gate.component?.className)
        val gateActivity = Robolectric.buildActivity(PodcastAuthGateActivity::class.java, gate).setup()
        // The gate's own start requests are read from the application's shadow.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var authGate: Intent? = null
        // Keeps the first intent found across polls. Each poll idles so the gate's asynchronous
        // work can run.
        rule.waitUntil(10_000) { idleMainLooper(); authGate = authGate ?: app.nextStartedActivity; authGate != null }
        assertEquals(AmaliaAuthGateActivity::class.java.name, authGate?.component?.className)
        val authGateActivity = Robolectric.buildActivity(AmaliaAuthGateActivity::class.java, authGate).setup()
        // The auth gate finishes itself when its check is done. Waiting for that makes any
        // follow-up start available.
        rule.waitUntil(10_000) { idleMainLooper(); authGateActivity.get().isFinishing }
        // Both gate activities are torn down, the inner one first.
        listOf(authGateActivity, gateActivity).forEach { it.pause().stop().destroy() }
        // Returns whatever the gates started next, or null when nothing more was started, which is
        // the paid case.
        return app.nextStartedActivity
    }

    @Test
    fun aFreeEpisodePlaysItsStreamAndAPaidEpisodeMeetsThePaywall() {
        val free = openEpisode("De markt", "kaas verkoopt")
        val activity = free.get()

        // The paywall (stand-in: not subscribed) lets the free episode through: its action queue plays it in the audio service.
        val launchIntents = playThroughTheAuthGate(activity)
        assertEquals(AmaliaLaunchIntentsActivity::class.java.name, launchIntents?.component?.className)
        // Only created, not taken further. The wait below shows this is enough for the episode to
        // reach the audio service.
        Robolectric.buildActivity(AmaliaLaunchIntentsActivity::class.java, launchIntents).create()
        val context = RuntimeEnvironment.getApplication()
        // Connects to the audio service's media3 session, which needs real service binding in this
        // JVM.
        val future = MediaController.Builder(context, SessionToken(context, ComponentName(context, AudioPlayerService::class.java))).buildAsync()
        // A done future means the controller connected. The item check then waits until the
        // service holds an episode.
        rule.waitUntil(10_000) { idleMainLooper(); future.isDone && future.get().currentMediaItem != null }
        // Both the media id and the stream path carry the free episode's id, 3001, from the
        // server.
        assertEquals("3001", future.get().currentMediaItem?.mediaId)
        assertTrue(future.get().currentMediaItem?.localConfiguration?.uri.toString().endsWith("/media/3001.wav"))
        // Releases the controller so the session does not keep it connected for the rest of the
        // test.
        MediaController.releaseFuture(future)

        // The paid episode meets the wall, which the main screen lays over itself; back closes it and resets the provider's state.
        free.pause().stop().destroy()
        val paid = openEpisode("Het station", "nog reist, en waarom").get()
        assertNull(playThroughTheAuthGate(paid))
        // The provider is resolved from Koin and cast to TemptationAuthProvider so its state can
        // be read.
        val paywall = AmaliaKoinContext.instance.requireKoin("").get<MCDPGAuthProvider>() as TemptationAuthProvider
        val layer = paid.findViewById<FrameLayout>(R.id.main_paywall_start)
        rule.waitUntil(10_000) { idleMainLooper(); layer.visibility == View.VISIBLE }
        // The layer's first child is a WebView, and its last loaded data must contain the paywall
        // text.
        assertTrue("Word abonnee om verder te gaan." in shadowOf(layer.getChildAt(0) as WebView).lastLoadData.data)
        paid.onBackPressed()
        // Checked straight after back with no idling, so the layer is hidden synchronously.
        assertEquals(View.GONE, layer.visibility)
        assertNull(paywall.getState().value.temptationView)
    }
}
