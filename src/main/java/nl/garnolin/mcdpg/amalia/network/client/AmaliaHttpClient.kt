/*
 * Wraps a Ktor client for one backend. get joins the base url and a path, asks for JSON, lets the
 * caller add parameters and headers, decodes the body, and turns every exception into an
 * AmaliaResult failure.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * A Ktor client bound to the base URL of one backend, with the SDK settings it was installed with.
 */
class AmaliaHttpClient(
    ktorHttpClient: HttpClient,
    val baseUrl: String,
    sdkSettings: AmaliaSdkSettings,
) {
    val ktorClient: HttpClient = ktorHttpClient

    val installSettings: AmaliaSdkSettings = sdkSettings

    /**
     * GETs [baseUrl] + [path] as JSON and decodes the body as [T]; [block] adds parameters and
     * headers through the builder (its receiver and its argument). Never throws: IO failures become
     * [AmaliaNetworkException.NetworkError], conversion failures
     * [AmaliaNetworkException.SerializationError], and any other exception is the failure as is.
     */
    suspend inline fun <reified T> get(
        path: String,
        noinline block: AmaliaHttpClientBuilder.(AmaliaHttpClientBuilder) -> Unit = {},
    ): AmaliaResult<T> = try {
        // No separator is added: a baseUrl ending in /api and the path /episodes give
        // /api/episodes.
        val response = ktorClient.get(baseUrl + path) {
            // The Accept header is set before the block runs, so the block adds its headers next
            // to it.
            accept(ContentType.Application.Json)
            val builder = AmaliaHttpClientBuilder(this)
            builder.block(builder)
        }
        // Decoding happens inside the try, so a body that does not match T also ends up as a
        // failure.
        AmaliaResult.Success(response.body<T>())
    } catch (e: Exception) {
        if (installSettings.debug) {
            e.printStackTrace()
        }
        // Only IOException and ContentConvertException are mapped; every other exception keeps its
        // own type.
        AmaliaResult.Failure(
            when (e) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> e
            }
        )
    }
}
