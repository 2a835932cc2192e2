/*
 * Installs the network module and the podcast destination data module through the SDK, resolves
 * PodcastDestinationApi and calls its two page requests against the local server. Both answers
 * must be a success holding a PageComponent. The test filters its content by component type to
 * compare the titles.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.SectionComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The podcast destination's data module, installed as MCDPGSetup passes it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class PodcastDestinationApiTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun homeAndPodcastAreFetchedFromTheServer() = runBlocking {
        // The server is started inside the test, before install, so the modules are set up while
        // it is already running.
        StubServer.start()
        val context: Context = ApplicationProvider.getApplicationContext()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production), AmaliaDestinationPodcastDataModule()),
        )
        val api = AmaliaKoinContext.instance.requireKoin("not installed").get<PodcastDestinationApi>()

        // The casts fail the test if either call returns a failure or a value of another type.
        val home = (api.getHome() as AmaliaResult.Success).value as PageComponent
        // 15 is passed as the second argument of the episode request for the kroongetuigen
        // podcast.
        val podcast = (api.getPodcastEpisodes("kroongetuigen", 15) as AmaliaResult.Success).value as PageComponent

        // Home content is matched only on its sections and podcast content only on its tiles, so
        // other component types are ignored.
        assertEquals(listOf("Populaire podcasts", "Nieuwe afleveringen"), home.content.filterIsInstance<SectionComponent>().map { it.title })
        assertEquals(listOf("Aflevering 1", "Aflevering 2"), podcast.content.filterIsInstance<TileComponent>().map { it.title })
    }
}
