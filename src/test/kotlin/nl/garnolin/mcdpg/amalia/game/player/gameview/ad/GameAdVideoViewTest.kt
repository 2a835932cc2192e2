/*
 * Runs the game's preroll ad composable in a bare activity against the stub server until it
 * reports an error or completion. The config goes through the media source factory. The view posts
 * the game URL to the targeting endpoint, hands back each ad tag URL it uses, and emits its
 * events. The test then checks the posted body, the last tag URL and the last event.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.startup.InitializationProvider
import com.pritefen.MainApplication
import kotlinx.serialization.json.JsonObject
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The game's preroll: the ad view asks the ad targeting API for a tag, IMA finds no ads, the game hears the end event. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class GameAdVideoViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * If idling throws NullPointerException, it is retried once.
     */
    private fun idle() = try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theGameAdAsksForItsTagAndEndsWhenIMAHasNoAds() {
        // As on a device, the manifest's startup provider starts the process lifecycle (foreground state).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pritefen.androidx-startup")
        idle()
        // Of this config, only the game URL is read back by the assertions, in the posted request
        // body.
        val config = AmaliaGameConfig(
            "session-1", AmaliaGameConfig.GameMetadata("sudoku", "Sudoku", "https://www.daily-courier.example/fun/sudoku", "", "dg", ""),
            "device-1", JsonObject(emptyMap()), true, AmaliaGameConfig.Share("Sudoku", "https://www.daily-courier.example/fun/sudoku"),
            AmaliaGameConfig.Orientation.Portrait, AmaliaGameConfig.MonitorSettings(false),
        )
        val events = mutableListOf<GameAdVideoViewEvent>()
        val adUrls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { GameAdVideoView(GameAdMediaSourceFactory().fromGameConfig(config), { adUrls += it }, { events += it }) }
        // Polls up to 500 rounds of 20 ms, about 10 seconds, and stops working once Error or
        // Completed has arrived.
        repeat(500) { if (GameAdVideoViewEvent.Error !in events && GameAdVideoViewEvent.Completed !in events) { idle(); Thread.sleep(20) } }

        // lastBodies holds the latest body for each method and path; getValue throws if no such
        // request was made.
        assertTrue(StubServer.lastBodies.getValue("POST /games/gelderlander").contains("\"url\":\"https://www.daily-courier.example/fun/sudoku\""))
        assertEquals("https://ads.example/vast/games/dg", adUrls.last())
        // An ad response with no ads ends in Error, not Completed.
        assertEquals(GameAdVideoViewEvent.Error, events.last())
    }
}
