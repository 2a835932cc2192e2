/*
 * Installs the SDK with the network module and the video overlay data and UI modules. The UI
 * module is given a theme and a feature set holding only Share. It then resolves
 * VideoOverlayViewModel from Koin for production 1234 and polls until its recommendations state
 * leaves loading. After at most 100 rounds of 50 ms, the state is cast to ContentState. That cast
 * throws ClassCastException if loading never finished or ended in another state.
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

    @Test
    fun theOverlayShowsTheFreeRecommendationsTheServerHolds() {
        StubServer.start()
        // An empty family serves for both theme fonts.
        val font = AmaliaModuleSettingsFont.Family(emptyList())
        val theme = MCDPGVideoOverlayTheme(
            MCDPGVideoOverlayTheme.Colors(AmaliaModuleSettingsColor.Literal(0xFF0000FF), AmaliaModuleSettingsColor.Literal(0xFFFFFFFF)),
            MCDPGVideoOverlayTheme.Fonts(font, font),
        )
        // The server must be running before the install, which is given the server's environment.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaVideoOverlayDataModule {},
                AmaliaVideoOverlayUiModule(theme, { setOf(MCDPGVideoOverlayFeature.Share) }) {},
            ),
        )
        val viewModel = AmaliaKoinContext.instance.requireKoin("not installed").get<VideoOverlayViewModel> {
            // Positional parameters: null first, then the production id, then ad-tracking
            // properties with all four fields null.
            parametersOf(null, "1234", MCDPGAdTrackingProperties(null, null, null, null))
        }

        // A local copy, refreshed only inside the loop after each idle, so the loop condition sees
        // new values.
        var state = viewModel.state.value.recommendationsState
        repeat(100) {
            if (state is VideoOverlayState.RecommendationsState.LoadingState) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                state = viewModel.state.value.recommendationsState
            }
        }

        val recommendations = (state as VideoOverlayState.RecommendationsState.ContentState).recommendations
        // Order matters: the production itself comes first, then 2002.
        assertEquals(listOf("1234", "2002"), recommendations.map { it.productionId })
        // Only the entry whose id is the one passed to the view model is marked as playing.
        assertEquals(listOf(true, false), recommendations.map { it.isPlaying })
    }
}
