/*
 * Installs the SDK with network, auth, monitoring, player and modern video modules against the
 * local server, then resolves a player-frame view model from the Koin container for each video and
 * reads its state once loading ends. The helper extension starts an embed load and polls the state
 * while the main looper is drained, so results posted to the main thread can land. The server is
 * started inside the test and stopped after it, so the install and every load must come between
 * the two.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.modern.data.AmaliaVideoModernDataModule
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameViewModel
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import temptation.TemptationPaywallRepository

/** The player frame, installed through the SDK, autoplays a free video and leaves a subscribers' video behind the paywall. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoModernUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs after each test, even a failing one, so the next test can start the server again.
     */
    @After
    fun stopServer() = StubServer.stop()

    /**
     * Returns the first state that is not LoadingState, or LoadingState itself if 100 rounds pass
     * without a change.
     */
    private fun VideoPlayerFrameViewModel.stateAfterLoading(productionId: String): VideoPlayerFrameState {
        loadVideo(AmaliaVideoIntent.EmbedIntent(productionId, MCDPGVideoPlaybackOptions()))
        // Each round that still sees LoadingState sleeps 50 ms and then drains the looper; later
        // rounds do nothing. The wait is therefore bounded at 100 × 50 ms = 5 s.
        repeat(100) {
            if (state.value is VideoPlayerFrameState.LoadingState) {
                Thread.sleep(50)
                // Robolectric's main looper is paused, so work posted to it runs only when it is
                // idled here.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return state.value
    }

    @Test
    fun aFreeVideoAutoplaysAndASubscribersVideoWaitsIdle() {
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaAuthCoreModule(TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPlayerCommonModule {}, AmaliaVideoModernDataModule {}, AmaliaVideoModernUiModule {},
            ),
        )
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // A local function, so each video asks Koin again with its own parameters;
        // rotateToFullscreen is off for both.
        fun frame() = koin.get<VideoPlayerFrameViewModel> { parametersOf(AmaliaVideoPlayerFrameConfig(rotateToFullscreen = false)) }

        val free = frame().stateAfterLoading("1234")
        // Only PlayingState passes: an idle or error state for the free video fails here.
        assertTrue(free is VideoPlayerFrameState.ContentState.PlayingState)
        // The cast is needed because assertTrue gives no smart cast; the mediaId must be the id
        // that was loaded.
        assertEquals("1234", (free as VideoPlayerFrameState.ContentState).playable.mediaId)

        val subscribed = frame().stateAfterLoading("5678")
        // IdleState, not PlayingState: the player stays without playing for this id.
        assertTrue(subscribed is VideoPlayerFrameState.ContentState.IdleState)
    }
}
