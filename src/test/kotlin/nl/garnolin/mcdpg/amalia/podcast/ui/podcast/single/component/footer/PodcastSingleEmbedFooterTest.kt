/*
 * Installs the audio test SDK and renders the footer from a mock state held in Compose state.
 * onBookmarkClick is wired as the embed wires it: remove the bookmark when it is set, otherwise
 * add it, then recompute isBookmarked from the provider. Nodes are found by strings from the same
 * StringProvider, so the test does not depend on a fixed language. The stub server is stopped
 * after the test.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.footer

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.AudioTestSdk
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.MockPodcastSingleEmbedState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The single-episode footer shows the episode's progress; its bookmark toggle, joined as the embed joins it, stores and removes the bookmark. */
@RunWith(RobolectricTestRunner::class)
class PodcastSingleEmbedFooterTest {
    @get:Rule
    val rule = createComposeRule()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun footerShowsProgressAndTogglesTheBookmark() {
        AudioTestSdk.install()
        val koin = AmaliaKoinContext.instance.requireKoin("")
        val strings = koin.get<StringProvider>()
        val bookmarks = koin.get<MCDPGPodcastBookmarkProvider>()
        // Delegating to mutableStateOf means reassigning state inside the callback recomposes the
        // footer, which swaps the Add label for Remove.
        var state by mutableStateOf(MockPodcastSingleEmbedState.default)
        rule.setContent {
            CompositionLocalProvider(LocalStringProvider provides strings) {
                PodcastSingleEmbedFooter(state, onBookmarkClick = { isBookmarked ->
                    runBlocking {
                        if (isBookmarked) bookmarks.remove("2001", MCDPGPodcastBookmarkActionOrigin.Embed)
                        else bookmarks.addId("2001", MCDPGPodcastBookmarkActionOrigin.Embed)
                        // `== true` turns a null answer into false.
                        state = state.copy(isBookmarked = bookmarks.isSaved("2001") == true)
                    }
                })
            }
        }

        // The description is built from the mock state's position and duration, expected as "1
        // minute 5 seconds" of "30 minutes".
        rule.onNodeWithContentDescription(strings.getString(StringKey.Common.ContentDescription.Progress("1 minute 5 seconds", "30 minutes"))).assertExists()
        // The Add label exists only while the episode is not bookmarked. After this click the
        // recomposed footer shows Remove instead, which the next lookup relies on.
        rule.onNodeWithText(strings.getString(StringKey.Media.Audio.Bookmark.Add)).performClick()
        assertEquals(true, runBlocking { bookmarks.isSaved("2001") })
        rule.onNodeWithText(strings.getString(StringKey.Media.Audio.Bookmark.Remove)).performClick()
        assertEquals(false, runBlocking { bookmarks.isSaved("2001") })
    }
}
