/*
 * Posts an ad tag request as JSON to the ad server's video or games endpoint for the SDK's brand,
 * and returns the decoded URL response as an AmaliaResult. Thrown errors are turned into failures
 * instead of propagating.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AdTagUrlResponse
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AmaliaGameAdTagRequest
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AmaliaVideoAdTagRequest

/**
 * Asks the ad server for the ad tag URL of a video or a game: POST /{video|games}/{brand}.
 */
internal class AdTagApi(
    private val client: AmaliaHttpClient,
    sdkSettings: AmaliaSdkSettings,
) {
    /**
     * Read once from the settings when the API is created, so both paths use that brand.
     */
    private val brand = sdkSettings.brand

    suspend fun getVideoTag(request: AmaliaVideoAdTagRequest): AmaliaResult<AdTagUrlResponse> =
        post("/video/$brand", request)

    suspend fun getGameTag(request: AmaliaGameAdTagRequest): AmaliaResult<AdTagUrlResponse> =
        post("/games/$brand", request)

    /**
     * Inline and reified so that setBody sees the request's static type, which Ktor needs in order
     * to pick the serializer for either request class.
     */
    private suspend inline fun <reified B : Any> post(path: String, body: B): AmaliaResult<AdTagUrlResponse> = try {
        val response = client.ktorClient.post(client.baseUrl + path) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<AdTagUrlResponse>()
        AmaliaResult.Success(response)
    } catch (e: Exception) {
        // IO problems become NetworkError and body conversion problems become SerializationError;
        // any other exception is passed on unchanged inside the failure.
        AmaliaResult.Failure(
            when (e) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> e
            }
        )
    }
}
