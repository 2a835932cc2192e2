/*
 * Performs the HTTP GET for one clip and wraps the outcome in AmaliaResult instead of throwing.
 * The request path joins the client's base URL with the given id, which ArticleAudioRepository
 * encodes before calling. The JSON body is decoded into the clip data. Errors are mapped to the
 * network's own exception types, and only coroutine cancellation escapes.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.network

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import nl.garnolin.mcdpg.amalia.audio.article.data.network.model.ArticleAudioDto
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class ArticleAudioApi(
    private val amaliaHttpClient: AmaliaHttpClient,
) {
    suspend fun fetchArticleAudioItem(id: String): AmaliaResult<ArticleAudioDto> {
        val client = amaliaHttpClient
        try {
            val response: ArticleAudioDto = client.ktorClient.get {
                url("${client.baseUrl}/api/v1/clips/$id")
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this)
            }.body()

            return AmaliaResult.Success(response)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, instead of the cancel being
            // reported as a failed fetch.
            if (e is CancellationException) throw e
            if (client.installSettings.debug) {
                e.printStackTrace()
            }
            // I/O problems become NetworkError and body decoding problems become
            // SerializationError; any other exception is returned as it is.
            val exception = when (e) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> e
            }

            return AmaliaResult.Failure(exception)
        }
    }
}
