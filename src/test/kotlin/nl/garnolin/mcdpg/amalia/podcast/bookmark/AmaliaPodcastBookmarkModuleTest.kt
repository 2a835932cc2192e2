/*
 * Installs the SDK under Robolectric with the network, modern tracking and bookmark modules. It
 * then takes the bookmark provider from the SDK's Koin and walks one episode through add, saved
 * check, load, list and remove. runBlocking gives the suspending reads, such as the first flow
 * value, a coroutine to run in.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookmark module, installed with the SDK, stores saved episodes, lists them and forgets removed ones. */
@RunWith(RobolectricTestRunner::class)
class AmaliaPodcastBookmarkModuleTest {
    @Test
    fun savedEpisodesAreListedUntilRemoved() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerModernTrackingModule { },
                AmaliaPodcastBookmarkModule(),
            ),
        )
        // The message passed to requireKoin is only used when the SDK has not been installed.
        val provider = AmaliaKoinContext.instance.requireKoin("not installed").get<MCDPGPodcastBookmarkProvider>()
        val episode = MyChannelsPodcastEpisodeData(id = "77", title = "Aflevering 3", durationMs = 1_800_000, season = 2, episode = 3)

        // addEpisode reports success as true. isSaved returns a nullable Boolean, so it is
        // compared with true rather than asserted directly.
        assertTrue(provider.addEpisode(episode, MCDPGPodcastBookmarkActionOrigin.Embed))
        assertEquals(true, provider.isSaved("77"))
        // The bookmarks are loaded before the flow is read. The first emitted value must be a
        // Success holding exactly one item, because single() throws on zero or several items.
        provider.loadBookmarks()
        val saved = (provider.bookmarksFlow.first() as MCDPGPodcastBookmarkListState.Success).value.single()
        // Id, title and season are compared as one list, so a single failure message shows all
        // three values.
        assertEquals(listOf("77", "Aflevering 3", 2), listOf(saved.mcId, saved.title, saved.season))

        assertTrue(provider.remove("77", MCDPGPodcastBookmarkActionOrigin.PodcastDestination))
        // `!!` turns a null answer into a failure instead of a pass.
        assertFalse(provider.isSaved("77")!!)
    }
}
