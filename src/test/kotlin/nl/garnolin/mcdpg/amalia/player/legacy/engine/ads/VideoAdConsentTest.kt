/*
 * Runs the app's own MainApplication under Robolectric and accepts the ConsentPrivacyActivity
 * dialog to get a TCF string. It then plays a MyChannels video in a ControlledVideoView against
 * the StubServer. It checks that the ad request body sent to the server carries that exact string,
 * and that with no ads the player reaches an ad error while the content buffers or plays.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.privacy.ConsentManager
import com.pritefen.ConsentPrivacyActivity
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StubServer

/** A video's preroll: the reader's TCF string goes with the ad tag request, IMA finds no ads and the content starts. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class VideoAdConsentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for the whole class, before any test runs.
            StubServer.start()
        }
    }

    /**
     * Drains the main looper. If draining throws NullPointerException it drains once more, and a
     * second throw fails the test.
     */
    private fun idle() = try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theConsentStringReachesTheAdRequestAndTheContentPlaysWithoutAds() {
        // As on a device, the manifest's startup provider starts the process lifecycle (foreground state).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pritefen.androidx-startup")
        // Its process lifecycle outlives each test's application (earlier tests' activities still count as started), so a
        // new one's activity may not bring the app to the front: it is in front, as on a device with this screen.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        idle()
        // The app's entry asks for consent; the reader accepts it.
        Robolectric.buildActivity(ConsentPrivacyActivity::class.java).setup()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val tcString = ConsentManager.getTcString()
        assertTrue(tcString.isNotEmpty())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ControlledVideoView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_DayNight))
        activity.setContentView(view)
        // autoPlay is set through copy on the source's options, so playback starts once the source
        // loads, without a play call.
        view.setSource(MyChannelsMediaSource(mcId = "123456").apply { playbackOptions = playbackOptions.copy(autoPlay = true) })
        // True once the ad side has ended in an error and the content is buffering or ready. The
        // safe calls keep it false while the view has no player manager.
        val contentGoesOn = { view.playerManager?.adState is AdState.Error && view.playerManager?.contentState.let { it is ContentState.Buffering || it is ContentState.Ready } }
        // At most 500 rounds of idling plus a 20 ms sleep, about 10 seconds plus idle time. Rounds
        // after success do nothing.
        repeat(500) { if (!contentGoesOn()) { idle(); Thread.sleep(20) } }

        // getValue throws if no POST to that path was recorded. The body must hold the tcfString
        // field with the exact consent string read above.
        assertTrue(StubServer.lastBodies.getValue("POST /video/gelderlander").contains("\"tcfString\":\"$tcString\""))
        assertTrue(contentGoesOn())
    }
}
