/*
 * Exercises the modern video UI through a full SDK install against the stub server. install starts
 * the server and installs network, auth, monitoring, player, data, UI and theme modules, with
 * white for every colour and one font resource throughout. The first test resolves a fresh frame
 * view model per production and polls it until it leaves its loading state; the second composes
 * the render frame into a started activity and waits for its completion callback. Both tests end
 * with the server stopped by the @After step.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayerModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme
import nl.garnolin.mcdpg.amalia.video.modern.data.AmaliaVideoModernDataModule
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameState
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameViewModel
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.AmaliaVideoRenderFrame
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stub.server.StubServer
import temptation.TemptationPaywallRepository

/** The player frame, installed through the SDK, autoplays a free video and leaves a subscribers' video behind the paywall. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoModernUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Polls up to 100 times at 50 ms, so about five seconds, idling the main looper only while the
     * state is still loading; once it changes, the remaining rounds do nothing. The state is
     * returned even if it is still loading, so the caller's assertion decides.
     */
    private fun VideoPlayerFrameViewModel.stateAfterLoading(productionId: String): VideoPlayerFrameState {
        loadVideo(AmaliaVideoIntent.EmbedIntent(productionId, MCDPGVideoPlaybackOptions()))
        repeat(100) {
            if (state.value is VideoPlayerFrameState.LoadingState) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return state.value
    }

    private fun install() {
        StubServer.start()
        // All colours share this literal and both fonts share one resource; the test checks
        // playback state, not appearance.
        val white = AmaliaModuleSettingsColor.Literal(0xFFFFFFFF)
        val font = AmaliaModuleSettingsFont.Resource(com.pritefen.R.font.font_secondary_regular)
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaAuthCoreModule(TemptationAuthProvider(TemptationPaywallRepository(context), AuthService(context))),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPlayerCommonModule {}, AmaliaVideoModernDataModule {}, AmaliaVideoModernUiModule {},
                AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(), AmaliaPersistenceModule(), AmaliaPlayerModernCoreModule {}, AmaliaVideoPlayerModule(),
                AmaliaThemeModule(MCDPGTheme(MCDPGTheme.Colors(white, white, white, white, MCDPGTheme.Colors.Themed(white, white)), MCDPGTheme.Fonts(font, font), MCDPGTheme.Icons(android.R.drawable.star_on))),
            ),
        )
    }

    @Test
    fun aFreeVideoAutoplaysAndASubscribersVideoWaitsIdle() {
        install()
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // Resolves the view model with the frame config as its Koin parameter; fullscreen rotation
        // is turned off for the test.
        fun frame() = koin.get<VideoPlayerFrameViewModel> { parametersOf(AmaliaVideoPlayerFrameConfig(rotateToFullscreen = false)) }

        // Production 1234 is expected to start playing by itself once loaded.
        val free = frame().stateAfterLoading("1234")
        assertTrue(free is VideoPlayerFrameState.ContentState.PlayingState)
        // The cast is safe only after the assertion above passed; the media id must match the
        // requested production.
        assertEquals("1234", (free as VideoPlayerFrameState.ContentState).playable.mediaId)

        // Production 5678 is expected to stop in the idle state rather than play.
        val subscribed = frame().stateAfterLoading("5678")
        assertTrue(subscribed is VideoPlayerFrameState.ContentState.IdleState)
    }

    /** The render frame (the video destination's hero with the modern player) plays its video, muted, to the end. */
    @Test
    fun theRenderFramePlaysItsVideoToTheEnd() {
        install()
        // A started activity gives Compose a host for setContent.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var completed = false
        activity.setContent {
            AmaliaVideoRenderFrame(
                intent = AmaliaVideoIntent.UrlIntent("${StubServer.start()}/media/1.wav", MCDPGVideoPlaybackOptions(autoPlay = true, autoMute = true)),
                listener = object : AmaliaVideoListener {
                    override fun onVideoCompleted() {
                        // Set from the player's callback; the loop below keeps idling the main
                        // looper until it flips or ten seconds pass.
                        completed = true
                    }
                },
            )
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!completed && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }

        // Fails if the callback did not arrive before the deadline.
        assertTrue(completed)
    }
}
