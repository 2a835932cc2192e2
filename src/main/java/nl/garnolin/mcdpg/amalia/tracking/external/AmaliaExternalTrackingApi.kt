/*
 * Sends one tracking hit as a JSON-accepting GET request and returns the outcome as an
 * AmaliaResult instead of throwing. The inner catch maps IOException to NetworkError and
 * ContentConvertException to SerializationError, and rethrows any other exception as it is. The
 * outer catch then turns whatever arrives into a Failure.
 */
package nl.garnolin.mcdpg.amalia.tracking.external

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.serialization.ContentConvertException

import java.io.IOException

import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaExternalTrackingApi(
    private val amaliaHttpClient: AmaliaHttpClient,
) {

    suspend fun track(url: String): AmaliaResult<Unit> = try {
        try {
            // Plain string concatenation: no separator is inserted, so the url argument must carry
            // any slash needed after baseUrl.
            val response = amaliaHttpClient.ktorClient.request(amaliaHttpClient.baseUrl + url) {
                method = HttpMethod.Get
                accept(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this)
            }
            AmaliaResult.Success(response.body<Unit>())
        } catch (e: Exception) {
            // The stack trace prints only with debug on, but the exception is mapped and rethrown
            // in both cases.
            if (amaliaHttpClient.installSettings.debug) {
                e.printStackTrace()
            }
            // Map low-level failures onto the Amalia network errors
            throw when (e) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> e
            }
        }
    } catch (e: Exception) {
        AmaliaResult.Failure(e)
    }
}
