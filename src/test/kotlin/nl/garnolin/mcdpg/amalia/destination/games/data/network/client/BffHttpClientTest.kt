/*
 * Installs the network module and the games data module through the SDK, with the BFF pointed at a
 * local server, and resolves BffHttpClient from its Koin. The three tests cover how get maps a
 * response into an AmaliaResult. A success envelope is unwrapped to its payload. An error envelope
 * becomes a generic error with its code and message. A plain HTTP error becomes an HTTP error
 * carrying the message from its body.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.net.URI
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseGenericError
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.exception.AmaliaBffResponseHttpError
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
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

/** The games BFF client, installed through the SDK, against the local stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BffHttpClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private lateinit var client: BffHttpClient

    @Before
    fun install() {
        // Only the port of the server URL is kept, because BffEnvironment.Local takes host and
        // port separately.
        val port = URI(StubServer.start()).port.toString()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaDestinationGamesDataModule(BffEnvironment.Local(localIp = "127.0.0.1", port = port, brand = "dg")),
            ),
        )
        // The type to resolve is inferred from the lateinit field.
        client = AmaliaKoinContext.instance.requireKoin("not installed").get()
    }

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aSuccessEnvelopeIsUnwrappedToItsResult() = runBlocking {
        // The requested type is a string map, so the envelope's payload must decode to exactly one
        // title entry.
        val result = client.get<Map<String, String>>("/bff/today")

        assertEquals(AmaliaResult.Success(mapOf("title" to "Woordzoeker van vandaag")), result)
    }

    @Test
    fun anErrorEnvelopeFailsWithItsCodeAndMessage() = runBlocking {
        val result = client.get<Map<String, String>>("/bff/forbidden")

        // The body parses as an envelope, yet its error part becomes the failure; the cast fails
        // the test if a success comes back instead.
        assertEquals(AmaliaBffResponseGenericError(403, "Brand not allowed"), (result as AmaliaResult.Failure).e)
    }

    @Test
    fun anHttpErrorIsConvertedWithTheMessageOfItsBody() = runBlocking {
        val result = client.get<Map<String, String>>("/bff/unknown")

        // The path has no stub data, so the server answers 404 with a message that the client
        // copies; the last field is null here.
        assertEquals(
            AmaliaBffResponseHttpError.BodyResult(404, "No stub data for GET /bff/unknown", null),
            (result as AmaliaResult.Failure).e,
        )
    }
}
