/*
 * Installs the SDK with utility, network, video data (backed by VideoDataSource) and UI modules,
 * resolves RecommendationsViewModel, and asks it for the recommendations of production 1234. The
 * view model reports through two callbacks. The first receives each updated media source, the
 * second the final result. The test waits until two sources arrive, for at most 100 rounds of 50
 * ms. It then checks the returned videos, the sequence of fetch states, and the recommendation id
 * stored on the last source.
 */
package nl.garnolin.mcdpg.amalia.video.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import integration.VideoDataSource
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The legacy video views' recommendations, installed through the SDK, come from the content server and land on the media source. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoUiModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun recommendationsOfAVideoAreFetchedAndStoredOnItsSource() {
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(),
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaVideoDataModule(VideoDataSource), AmaliaVideoUiModule(),
            ),
        )
        val viewModel = AmaliaKoinContext.instance.requireKoin("not installed").get<RecommendationsViewModel>()
        // Every source handed to the first callback, in the order of the calls.
        val sources = mutableListOf<MyChannelsMediaSource>()
        // Stays null until the result callback runs; the cast below then fails, as it does for a
        // non-success result.
        var result: AmaliaResult<Recommendations>? = null

        viewModel.getRecommendations(MyChannelsMediaSource(mcId = "1234"), { sources += it }, { result = it })
        repeat(100) {
            // Two sources means both the fetching and the ready update were reported.
            if (sources.size < 2) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("2002", "2003"), (result as AmaliaResult.Success).value.videos.map { it.id })
        // The order is checked too: Fetching must come before Ready.
        assertEquals(listOf(NetworkState.Fetching, NetworkState.Ready), sources.map { it.fetchState })
        // The recommendation id from the server ends up in the last source's extra.
        assertEquals("avidci-1234", sources.last().extra?.recommendations?.recommendationId)
    }
}
