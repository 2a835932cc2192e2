/*
 * Fetches news recommendations for a production over HTTP and returns the outcome as an
 * AmaliaResult instead of throwing. The request is built on the shared Ktor client with account
 * and device id headers, and the JSON body is deserialized into NewsRecommendations. Any exception
 * is first mapped to an SDK network error where possible, then caught again and returned as a
 * Failure.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException

import java.io.IOException

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.NewsRecommendations
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

public class VideoOverlayApi(
    private val client: AmaliaHttpClient,
    private val deviceIdProvider: AmaliaDeviceIdProvider
) {

    public suspend fun getRecommendations(productionId: String, userId: String?): AmaliaResult<NewsRecommendations> =
        try {
            // The inner catch only translates the exception and rethrows it; the outer catch turns
            // whatever it rethrows, mapped or not, into a Failure.
            try {
                val data = client.ktorClient
                    .request {
                        url("${client.baseUrl}/v2/news/productions/$productionId/recommendations")
                        method = HttpMethod.Get
                        contentType(ContentType.Application.Json)
                        AmaliaHttpClientBuilder(this).headers {
                            with("x-mychannels-account-id", userId)
                            with("x-mychannels-device-id", deviceIdProvider.getDeviceId())
                        }
                    }.body<NewsRecommendations>()
                AmaliaResult.Success(data)
            } catch (exception: Exception) {
                // When the client's debug setting is on, the stack trace is printed before mapping
                // replaces the original exception type.
                if (client.installSettings.debug) {
                    exception.printStackTrace()
                }
                // Map transport and parsing failures onto the SDK's own network errors
                throw when (exception) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> exception
                }
            }
        } catch (exception: Exception) {
            AmaliaResult.Failure(exception)
        }
}
