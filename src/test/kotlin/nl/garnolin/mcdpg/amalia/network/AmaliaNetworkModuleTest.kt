/*
 * Installs the SDK with only the network module while a local StubServer runs, then builds the
 * article-audio repository by hand from the module's Koin bindings. Each test fetches one clip id
 * and checks how the server's answer arrives as an AmaliaResult: a mapped ArticleAudioItem, an
 * HTTP error carrying the status, or a serialization error.
 */
package nl.garnolin.mcdpg.amalia.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioMapper
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioRepository
import nl.garnolin.mcdpg.amalia.audio.article.data.network.ArticleAudioApi
import nl.garnolin.mcdpg.amalia.audio.article.data.network.client.ArticleAudioHttpClientProvider
import nl.garnolin.mcdpg.amalia.audio.article.domain.model.ArticleAudioItem
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The network module's clients, installed through the SDK, fetch TTS clips from the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AmaliaNetworkModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun install() {
        // The server is started before install and stopped after each test, so it is listening
        // before the module's clients are built and used.
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production)),
        )
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun repository(): ArticleAudioRepository {
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // Four arguments are resolved by type and one by the apiLenientJson qualifier, so their
        // order has to follow the provider's constructor.
        val provider = ArticleAudioHttpClientProvider(
            koin.get(),
            koin.get(AmaliaKoinQualifierNetwork.apiLenientJson),
            koin.get(),
            koin.get(),
            koin.get(),
        )
        return ArticleAudioRepository(ArticleAudioApi(provider.httpClient), ArticleAudioMapper())
    }

    @Test
    fun theTtsClipApiReturnsTheClipTheServerHolds() = runBlocking {
        val result = repository().fetchArticleAudioItem("12345")

        // The whole Success value is compared, so every field of the mapped item must match. The
        // audio URL's base is taken from what StubServer.start() returns. The assertion returns
        // Unit, which keeps the runBlocking test's return type Unit as JUnit requires.
        assertEquals(
            AmaliaResult.Success(
                ArticleAudioItem(
                    id = "clip-12345",
                    title = "Voorgelezen: het nieuws van vandaag",
                    audioUrl = "${StubServer.start()}/media/12345.wav",
                    durationMs = 95000L,
                )
            ),
            result,
        )
    }

    @Test
    fun anUnknownClipFailsWithTheHttpStatusOfTheServer() = runBlocking {
        val result = repository().fetchArticleAudioItem("unknown-clip")

        // Both casts throw ClassCastException, and so fail the test, if the result is a Success or
        // a different kind of failure.
        val error = (result as AmaliaResult.Failure).e as AmaliaNetworkException.HttpError
        assertEquals(404, error.errorCode)
    }

    @Test
    fun aClipThatDoesNotMatchTheModelFailsAsSerializationError() = runBlocking {
        val result = repository().fetchArticleAudioItem("malformed")

        // SerializationError is compared by equality as a single value and carries no status code.
        assertEquals(AmaliaNetworkException.SerializationError, (result as AmaliaResult.Failure).e)
    }
}
