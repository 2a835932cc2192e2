/*
 * Checks that when the video feedback flag is on before the app starts, the video destination's UI
 * settings carry a feedback launcher, and that this launcher starts the feedback activity. Class
 * setup starts the local server and sets the flag. The test takes the settings from the Amalia
 * Koin context and invokes the launcher from a bare activity. It then builds the activity for the
 * recorded intent and checks that it shares the application's feedback service and closes itself.
 * Teardown removes the flag and stops the server, so later classes in the same JVM see neither.
 */
package com.pritefen

import android.os.Looper
import androidx.activity.ComponentActivity
import com.pritefen.video.VideoDestinationFeedbackActivity
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigValues
import stub.server.StubServer

/** With FEATURE_VIDEO_FEEDBACK enabled at start, the video destination's feedback launcher opens the feedback screen. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class VideoFeedbackLauncherTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun enableVideoFeedback() {
            // Runs before Robolectric creates the application for the test, so the flag is already
            // in the remote config values when the app starts.
            StubServer.start()
            RemoteConfigValues.values["FEATURE_VIDEO_FEEDBACK"] = "enabled"
        }

        @JvmStatic
        @AfterClass
        fun resetFlagAndStopServer() {
            // Removing the key, rather than setting another value, restores the state other test
            // classes expect.
            RemoteConfigValues.values.remove("FEATURE_VIDEO_FEEDBACK")
            StubServer.stop()
        }
    }

    @Test
    fun launcherOpensFeedbackScreenWhichClosesWithoutForms() {
        // Robolectric binds services without a component name, which the audio SDK's controller can't take.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The settings come from the app's own Koin container, so the launcher under test is the
        // one the flag produced.
        val settings = AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaDestinationVideoUiSettings>()
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The !! fails the test at once if no launcher was set.
        settings.feedbackLauncher!!.invoke(caller)
        // Robolectric only records the start request on the caller's shadow, so the test builds
        // the started intent's activity itself.
        val controller = Robolectric.buildActivity(VideoDestinationFeedbackActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val feedback = controller.get()
        // The screen must use the very instance the application holds, not one of its own.
        assertSame((feedback.application as MainApplication).feedbackService, feedback.feedback)
        // With no forms from the server, the screen finishes itself once the looper drains.
        assertTrue(feedback.isFinishing)
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
