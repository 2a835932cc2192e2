/*
 * Fetches ad settings for the configured brand with a JSON POST and returns every outcome as an
 * AmaliaResult instead of throwing. The inner catch prints the stack trace in debug mode and maps
 * IO errors to NetworkError and body conversion errors to SerializationError, rethrowing anything
 * else. The outer catch wraps whatever reaches it in a Failure.
 */
package nl.garnolin.mcdpg.amalia.video.player.ad

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.player.ad.dto.AdSettingsRequest
import nl.garnolin.mcdpg.amalia.video.player.ad.dto.AdSettingsResponse

internal class AdSettingsApi(
    private val client: AmaliaHttpClient,
    sdkSettings: AmaliaSdkSettings,
) {
    /**
     * The brand is read once at construction and becomes the last path segment, so brand x posts
     * to baseUrl plus /video/settings/x.
     */
    private val brand = sdkSettings.brand

    suspend fun getAdSettings(): AmaliaResult<AdSettingsResponse> {
        return try {
            val response = try {
                client.ktorClient.post(client.baseUrl + "/video/settings/$brand") {
                    contentType(ContentType.Application.Json)
                    // The request body is an AdSettingsRequest built with no arguments.
                    setBody(AdSettingsRequest())
                    AmaliaHttpClientBuilder(this)
                }.body<AdSettingsResponse>()
            } catch (e: Exception) {
                if (client.installSettings.debug) {
                    e.printStackTrace()
                }
                throw when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> e
                }
            }
            AmaliaResult.Success(response)
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }
}
