package nl.garnolin.mcdpg.amalia.audio.playback.ui

import android.os.Looper
import android.widget.TextView
import nl.garnolin.mcdpg.amalia.audio.AudioTestSdk
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The overlay-hosted now-playing screen shows the episode the audio service plays; its minimize control closes the overlay. */
@RunWith(RobolectricTestRunner::class)
class AmaliaAudioPlayerFragmentTest {
    @After
    fun stopServer() = StubServer.stop()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun overlayShowsThePlayingEpisodeAndMinimizeClosesIt() {
        val context = AudioTestSdk.install()
        val intent = MCDPGAudioIntentFactory.create()
            .createPodcastIntent("2001", true, MCDPGAudioPlayerPlaybackMode.PodcastDestination, isAuthCheckEnabled = false)
        Robolectric.buildActivity(AmaliaLaunchIntentsActivity::class.java, intent).create()
        waitFor { MCDPGAudioPlayerCoordinator.getAll().any { it.playable.mediaId == "2001" } }
        // The audio service makes the playing item the shared player's owner when its controller hands it over;
        // Robolectric can't bind that controller, so the test hands the item over as the service does.
        AmaliaKoinContext.instance.requireKoin("").get<AudioSharedPlayerOwnerHolder>().currentOwner =
            MCDPGAudioPlayerCoordinator.getAll().last { it.playable.mediaId == "2001" }.playable

        val overlay = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, AmaliaAudioPlayerFragment.wrapOverlayIntent(context)).setup().get()
        val title = overlay.findViewById<TextView>(R.id.title)
        waitFor { title.text == "Aflevering 1" }
        assertEquals("Aflevering 1", title.text)

        overlay.findViewById<android.view.View>(R.id.minimize_icon).performClick()
        waitFor { overlay.isFinishing }
        assertTrue(overlay.isFinishing)
    }
}
