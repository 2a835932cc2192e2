/*
 * Starts the stub server, installs the SDK with the network, player common and modern video data
 * modules, and resolves the intent resolver from Koin. An embed intent for the id the server holds
 * resolves to a Success whose playable carries the server's title, a media URL under the server's
 * base address and autoplay tracking. An unknown id resolves to a Failure rather than an
 * exception. The server is stopped after each test.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResolver
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResult
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The modern video data module, installed through the SDK, turns an embed request into a playable from the content API. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoModernDataModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun anEmbedIntentResolvesToThePlayableOfTheProductionTheServerHolds() = runBlocking {
        // start returns the server's base address, which the expected media URL is built from.
        val server = StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerCommonModule {}, AmaliaVideoModernDataModule {},
            ),
        )
        val resolver = AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaVideoIntentResolver>()

        // Default playback options are used. The assertions below show that they enable autoplay.
        val result = resolver.resolve(AmaliaVideoIntent.EmbedIntent("1234", MCDPGVideoPlaybackOptions()))

        val playable = (result as AmaliaVideoIntentResult.Success).playable
        assertEquals("1234", playable.mediaId)
        assertEquals("Zo ziet de nieuwe brug eruit", playable.title)
        // The media URL is a Video content pointing at the server's path for this id.
        assertEquals(AmaliaVideoPlayableContent.Video("$server/media/1234.wav"), playable.playableContent)
        assertTrue(playable.playbackOptions.autoPlay)
        // With autoplay on, the tracking starting method becomes AutoPlay.
        assertEquals(AmaliaVideoStartingMethod.AutoPlay, playable.trackingParameters?.startingMethod)

        // An id the server does not hold yields a Failure result instead of throwing.
        val missing = resolver.resolve(AmaliaVideoIntent.EmbedIntent("unknown", MCDPGVideoPlaybackOptions()))
        assertTrue(missing is AmaliaVideoIntentResult.Failure)
    }
}
