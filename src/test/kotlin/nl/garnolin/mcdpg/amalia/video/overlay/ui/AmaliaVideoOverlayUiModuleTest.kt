/*
 * Checks the video overlay's recommendations and autoplay through an SDK install against the stub
 * server. loadedOverlay starts the server, installs only the network, overlay data and overlay UI
 * modules with a fixed theme and the given features, resolves the overlay view model for a
 * production, and polls until its recommendations stop loading. Each test then reads the resulting
 * state or sends an action and reads it again; @After stops the server.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayDataModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayAction
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayState
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayViewModel
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The video overlay, installed through the SDK, lists the free recommendations of a production and marks the one playing. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoOverlayUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    /** The overlay's view model for [productionId], through the installed SDK, once its recommendations have loaded. */
    private fun loadedOverlay(productionId: String, features: Set<MCDPGVideoOverlayFeature>): VideoOverlayViewModel {
        StubServer.start()
        // One empty font family serves both overlay fonts.
        val font = AmaliaModuleSettingsFont.Family(emptyList())
        val theme = MCDPGVideoOverlayTheme(
            MCDPGVideoOverlayTheme.Colors(AmaliaModuleSettingsColor.Literal(0xFF0000FF), AmaliaModuleSettingsColor.Literal(0xFFFFFFFF)),
            MCDPGVideoOverlayTheme.Fonts(font, font),
        )
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaVideoOverlayDataModule {},
                AmaliaVideoOverlayUiModule(theme, { features }) {},
            ),
        )
        val viewModel = AmaliaKoinContext.instance.requireKoin("not installed").get<VideoOverlayViewModel> {
            // Koin parameters are positional: a null first value, the production id, then ad
            // tracking properties with every field null.
            parametersOf(null, productionId, MCDPGAdTrackingProperties(null, null, null, null))
        }
        // Up to 100 rounds of 50 ms, idling the main looper while recommendations are loading; the
        // view model is returned whatever the state, and the tests' casts fail if loading never
        // finished.
        repeat(100) {
            if (viewModel.state.value.recommendationsState is VideoOverlayState.RecommendationsState.LoadingState) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return viewModel
    }

    @Test
    fun theOverlayShowsTheFreeRecommendationsTheServerHolds() {
        val state = loadedOverlay("1234", setOf(MCDPGVideoOverlayFeature.Share)).state.value.recommendationsState

        val recommendations = (state as VideoOverlayState.RecommendationsState.ContentState).recommendations
        // Order matters: the production being played comes first, followed by 2002.
        assertEquals(listOf("1234", "2002"), recommendations.map { it.productionId })
        // Only the entry for the requested production is marked as playing.
        assertEquals(listOf(true, false), recommendations.map { it.isPlaying })
    }

    /** A subscribers' video is not among its free recommendations: autoplay goes on with the first of them. */
    @Test
    fun autoplayAfterAVideoOutsideTheRecommendationsPlaysTheFirstOne() {
        val viewModel = loadedOverlay("555002", setOf(MCDPGVideoOverlayFeature.AutoPlayNext))

        // The state is read right after this call with no looper idle, so the switch is expected
        // to show in state at once.
        viewModel.onAction(VideoOverlayAction.VideoCompleted)

        // 555002 is not among its recommendations, so autoplay is expected to move to 123456, the
        // first of them.
        assertEquals("123456", viewModel.state.value.playerState.productionId)
    }
}
