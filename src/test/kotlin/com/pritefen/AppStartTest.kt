/*
 * Boots the real MainApplication under Robolectric against the stub server and checks start-up.
 * Every media SDK module must be registered and MainActivity must open on the super menu. A video
 * link must reach the video destination, and a tip link must start the report activity. Helpers
 * idle the main looper around activity setup and poll for navigation that finishes later.
 */
package com.pritefen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.pritefen.bralavio.BralaVioActivity
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleModule
import nl.garnolin.mcdpg.amalia.car.ui.AmaliaCarUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The app as the system starts it: the manifest's application installs the SDK; links land on their screens. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // One stub server serves every test in the class.
            StubServer.start()
        }
    }

    /** Robolectric binds services without a component name, which the audio SDK's controller can't take. */
    private fun idleMainLooper() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            // The second pass runs the tasks still queued behind the one that threw.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun launch(link: String? = null): MainActivity {
        // Drains start-up work before the activity is built.
        idleMainLooper()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // A link arrives as ACTION_VIEW with its URI as data, the way the system sends it.
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // setup takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleMainLooper()
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds of 5 ms, about two seconds. On timeout it simply returns.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(5)
        }
    }

    @Test
    fun startInstallsEverySdkAreaAndOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val registry = AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaModuleRegistry>()
        // Each SDK module must be in the registry, and the class name labels a failing assertion.
        listOf(
            AmaliaPlayerCompatModule::class, AmaliaVideoPlayerModule::class, AmaliaAudioArticleModule::class,
            AmaliaCarUiModule::class, AmaliaDestinationVideoUiModule::class,
        ).forEach { assertNotNull(it.simpleName, registry.get(it)) }
        // The main screen's starting destination is the super menu.
        assertEquals(R.id.superMenuFragment, launch().navController.currentDestination?.id)
    }

    @Test
    fun videoLinkLandsOnTheVideoDestination() {
        val activity = launch("https://www.daily-courier.example/videos")
        // Link handling navigates after setup returns, so the test polls.
        waitFor { activity.navController.currentDestination?.id == R.id.editorialVideoFragment }
        assertEquals(R.id.editorialVideoFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun tipLinkOpensTheReportNewsScreen() {
        val activity = launch("https://www.daily-courier.example/detail/tip-de-redactie")
        var started: Intent? = null
        waitFor {
            // The new activity may be started from the activity or from the application context,
            // so both queues are read.
            started = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            started != null
        }
        assertEquals(BralaVioActivity::class.java.name, started?.component?.className)
    }
}
