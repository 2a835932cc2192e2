package nl.garnolin.mcdpg.amalia.audio.playback.ui

import android.content.ComponentName
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import nl.garnolin.mcdpg.amalia.audio.AudioTestSdk
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.current.AmaliaCurrentAudioActivity
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerColors
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerDimens
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerIcons
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerTypography
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewModel
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor.Literal
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable.Resource
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs in its own JVM with Robolectric's real service binding (app/pom.xml): the SDK's audio coordinator and media3's
 * sessions are process-wide, as on a device, so earlier tests would leave theirs.
 * The episode the audio service plays (the local server's stream) shows in the miniplayer's view model and on the
 * overlay-hosted now-playing screen, whose play control acts on the service's player and minimize control closes it.
 * The module's own now-playing page shows it too; with up-next off (the module's default) its queue button keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class AmaliaAudioPlayerFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopServer() = stub.server.StubServer.stop()

    /** Waits in real time and moves Robolectric's clock with it (the players' own threads schedule by it). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun thePlayingEpisodeShowsInTheMiniplayerAndOnTheNowPlayingScreenWhosePlayControlActsOnTheServicePlayer() {
        val miniplayerTheme = MCDPGMiniplayerThemeData(
            MCDPGMiniplayerDimens(5f, 5f),
            MCDPGMiniplayerColors(Literal(0xFFFFFFFF), Literal(0x80FFFFFF), Literal(0xFF000000), Literal(0xFFFFFFFF), Literal(0xFFFFFFFF)),
            MCDPGMiniplayerIcons(Resource(R.drawable.mcdpg_ic_podcast_play), Resource(R.drawable.mcdpg_ic_podcast_pause), Resource(R.drawable.mcdpg_ic_podcast_play), Resource(R.drawable.mcdpg_ic_podcast_play)),
            MCDPGMiniplayerTypography(AmaliaModuleSettingsFontWeight(800)),
        )
        val context = AudioTestSdk.install(listOf(AmaliaMiniplayerUiModule(miniplayerTheme)), connect = true)
        val miniplayer = AmaliaKoinContext.instance.requireKoin("").get<MiniplayerViewModel>()
        val intent = MCDPGAudioIntentFactory.create()
            .createPodcastIntent("2001", true, MCDPGAudioPlayerPlaybackMode.PodcastDestination, isAuthCheckEnabled = false)
        Robolectric.buildActivity(AmaliaLaunchIntentsActivity::class.java, intent).create()
        // The service's player, seen as any other controller of its session sees it.
        val future = MediaController.Builder(context, SessionToken(context, ComponentName(context, AudioPlayerService::class.java))).buildAsync()
        waitFor { future.isDone && future.get().currentMediaItem != null }
        val service = future.get()
        assertEquals("2001", service.currentMediaItem?.mediaId)
        // The miniplayer follows the item that owns the service's player.
        waitFor { miniplayer.state.value != null }
        assertEquals("2001", miniplayer.state.value?.mediaId)

        val overlay = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, AmaliaAudioPlayerFragment.wrapOverlayIntent(context)).setup().get()
        val title = overlay.findViewById<TextView>(R.id.title)
        waitFor { title.text == "Aflevering 1" }
        assertEquals("Aflevering 1", title.text)

        // Robolectric's audio output takes the local server's stream at once, so it has ended here; the play control
        // starts the service's player again (positions can't be checked: they jump to the end as soon as it plays).
        waitFor { service.playbackState == Player.STATE_ENDED }
        val plays = mutableListOf<Boolean>()
        service.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { plays += isPlaying }
        })
        val playPause = overlay.findViewById<ImageView>(R.id.control_play_pause)
        waitFor { shadowOf(playPause.drawable).createdFromResId == R.drawable.mcdpg_ic_podcast_play }
        playPause.performClick()
        waitFor { true in plays }
        assertTrue(true in plays)
        assertEquals("2001", service.currentMediaItem?.mediaId)

        overlay.findViewById<View>(R.id.minimize_icon).performClick()
        waitFor { overlay.isFinishing }
        assertTrue(overlay.isFinishing)

        Robolectric.buildActivity(AmaliaCurrentAudioActivity::class.java, AmaliaCurrentAudioActivity.createIntent(context)).setup()
        waitFor { compose.onAllNodesWithText("1.0x").fetchSemanticsNodes().isNotEmpty() }
        // The queue button: the last control, on the speed's row.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("1.0x")), useUnmergedTree = true).onLast().performClick()
        compose.onNodeWithText("1.0x").assertExists()
        MediaController.releaseFuture(future)
    }
}
