/*
 * Composes two article audio roots in one column: one for an article the local server has a clip
 * for, and one it has none for. It waits until both outcomes are on screen and then checks that a
 * player for the first clip points at the server. The error text is read from the SDK's string
 * provider, so the check follows whatever language that provider supplies.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.AudioTestSdk
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The article audio root fetches its article's TTS clip from the local server for the player; an unknown clip shows the embed's error. */
@RunWith(RobolectricTestRunner::class)
class RootTest {
    @get:Rule
    val rule = createComposeRule()

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Returns false instead of failing while no node carries the text, so it can be used inside
     * waitUntil.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun rootPlaysItsClipFromTheLocalServerAndAnUnknownClipShowsTheError() {
        AudioTestSdk.install()
        // Read after install, because the string provider comes from the SDK's Koin container.
        val error = AmaliaKoinContext.instance.requireKoin("").get<StringProvider>().getString(StringKey.Media.Audio.Embed.Article.Error)
        rule.setContent {
            Column {
                Root("12345", "", "https://site.example/12345")
                Root("99999", "", "https://site.example/99999")
            }
        }

        // Waits up to ten seconds for both the first clip's remaining time and the second root's
        // error text; waitUntil throws on timeout.
        rule.waitUntil(10_000) { shown("1:35") && shown(error) }
        // any() ignores other players the coordinator holds, as long as one plays the 12345 clip
        // from the server.
        assertTrue(MCDPGAudioPlayerCoordinator.getAll().any { it.playable.url == "${StubServer.start()}/media/12345.wav" })
    }
}
