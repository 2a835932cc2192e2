/*
 * Fetches one article's audio clip by id as a JSON GET request on the module's HTTP client and
 * wraps the outcome in an AmaliaResult. The request is built by hand and passed to
 * AmaliaHttpClientBuilder, then executed on the Ktor client, and its body is deserialized into
 * ArticleAudioDto. Errors are returned as Failure values instead of being thrown, and IO and
 * conversion errors are first mapped to module exceptions.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.repo.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import nl.garnolin.mcdpg.amalia.audio.article.data.repo.network.model.ArticleAudioDto
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class ArticleAudioApi(private val amaliaHttpClient: AmaliaHttpClient) {

    /**
     * Never throws for request failures; every exception except cancellation becomes a Failure result.
     */
    suspend fun fetchArticleAudioItem(id: String): AmaliaResult<ArticleAudioDto> {
        val client = amaliaHttpClient
        // The id goes into the path as it is; for example, id "42" gives baseUrl +
        // "/api/v1/clips/42".
        val path = "/api/v1/clips/$id"
        val failure = try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(client.baseUrl + path)
                    method = HttpMethod.Get
                    contentType(ContentType.Application.Json)
                    AmaliaHttpClientBuilder(this)
                },
                client.ktorClient,
            ).execute()
            // On success this returns at once, so the Failure return at the end is reached only
            // through the catch block.
            return AmaliaResult.Success(response.body<ArticleAudioDto>())
        } catch (er: Exception) {
            // Rethrowing cancellation lets coroutine cancellation spread instead of being turned
            // into a Failure.
            if (er is CancellationException) throw er
            try {
                // Stack traces are printed only when the install settings have debug enabled.
                if (client.installSettings.debug) er.printStackTrace()

                // Transport and parsing failures are reported as the module's own network exceptions
                val cause = when (er) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> er
                }
                // The mapped exception is thrown and caught at once, so the catch value becomes
                // the failure; other exceptions pass through unchanged.
                throw cause
            } catch (e: Exception) {
                e
            }
        }
        return AmaliaResult.Failure(failure)
    }
}
