/*
 * Sends HTTP requests through a Ktor client and returns each outcome as an AmaliaResult instead of
 * throwing. get, post and postMultipart each join baseUrl and endpoint, let the caller adjust the
 * request through an AmaliaHttpClientBuilder, and decode the JSON reply into an AmaliaBffResponse
 * envelope. They turn IOException into NetworkError and ContentConvertException into
 * SerializationError. Each then calls toRequiredResult, which unwraps the envelope and routes HTTP
 * errors through httpErrorConverter.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.PartData
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException
import io.ktor.util.reflect.typeInfo
import java.io.IOException
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.requireResult
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.model.AmaliaBffResponse
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * amaliaClient is public because the inline functions read it at each call site.
 * httpErrorConverter is used only inside toRequiredResult.
 */
internal class BffHttpClient(
    val amaliaClient: AmaliaHttpClient,
    private val httpErrorConverter: AmaliaBffResponseHttpErrorConverter
) {

    /**
     * ResultType is reified so that body can decode the full generic AmaliaBffResponse<ResultType>
     * type at runtime. The endpoint string is appended to baseUrl with no separator added.
     */
    suspend inline fun <reified ResultType> get(
        endpoint: String,
        noinline block: AmaliaHttpClientBuilder.() -> Unit = {}
    ): AmaliaResult<ResultType> {
        return try {
            amaliaClient.ktorClient
                .get("${amaliaClient.baseUrl}$endpoint") {
                    accept(ContentType.Application.Json)
                    // block runs after accept is set, so the caller's builder code can add to or
                    // change the request.
                    block.invoke(AmaliaHttpClientBuilder(this))
                }
                .body<AmaliaBffResponse<ResultType>>()
                .let { AmaliaResult.Success(it) }
        } catch (e: Exception) {
            // Map low-level failures to Amalia network errors
            var error: Throwable = e

            // In debug mode the original exception is printed before it is replaced, so its stack
            // trace is not lost.
            if (amaliaClient.installSettings.debug) {
                error.printStackTrace()
            }

            // Only these two exception types are remapped; every other exception reaches Failure
            // unchanged.
            if (error is IOException) {
                error = AmaliaNetworkException.NetworkError
            } else if (error is ContentConvertException) {
                error = AmaliaNetworkException.SerializationError
            }

            AmaliaResult.Failure(error)
        }.toRequiredResult()
    }

    suspend inline fun <reified ResultType, reified PayloadType> post(
        endpoint: String,
        payload: PayloadType?,
        noinline block: AmaliaHttpClientBuilder.() -> Unit = {}
    ): AmaliaResult<ResultType> {
        return try {
            amaliaClient.ktorClient
                .post("${amaliaClient.baseUrl}$endpoint") {
                    contentType(ContentType.Application.Json)
                    // A null payload sends EmptyContent. A ready OutgoingContent is passed through
                    // as is. Any other payload is serialized with typeInfo<PayloadType>(), so the
                    // serializer sees the declared generic type rather than only the runtime
                    // class.
                    if (payload == null) {
                        setBody(EmptyContent)
                    } else if (payload is OutgoingContent) {
                        setBody(payload)
                    } else {
                        setBody(payload, typeInfo<PayloadType>())
                    }
                    block.invoke(AmaliaHttpClientBuilder(this))
                }
                .body<AmaliaBffResponse<ResultType>>()
                .let { AmaliaResult.Success(it) }
        } catch (e: Exception) {
            // Map low-level failures to Amalia network errors
            var error: Throwable = e

            if (amaliaClient.installSettings.debug) {
                error.printStackTrace()
            }

            if (error is IOException) {
                error = AmaliaNetworkException.NetworkError
            } else if (error is ContentConvertException) {
                error = AmaliaNetworkException.SerializationError
            }

            AmaliaResult.Failure(error)
        }.toRequiredResult()
    }

    suspend inline fun <reified ResultType> postMultipart(
        endpoint: String,
        parts: List<PartData>,
        noinline block: AmaliaHttpClientBuilder.() -> Unit = {}
    ): AmaliaResult<ResultType> {
        return try {
            amaliaClient.ktorClient
                .post("${amaliaClient.baseUrl}$endpoint") {

                    // No content type is set here; MultiPartFormDataContent carries its own
                    // multipart type and boundary. The parts are sent in list order.
                    setBody(MultiPartFormDataContent(parts))
                    block.invoke(AmaliaHttpClientBuilder(this))
                }
                .body<AmaliaBffResponse<ResultType>>()
                .let { AmaliaResult.Success(it) }
        } catch (e: Exception) {
            // Map low-level failures to Amalia network errors
            var error: Throwable = e

            if (amaliaClient.installSettings.debug) {
                error.printStackTrace()
            }

            if (error is IOException) {
                error = AmaliaNetworkException.NetworkError
            } else if (error is ContentConvertException) {
                error = AmaliaNetworkException.SerializationError
            }

            AmaliaResult.Failure(error)
        }.toRequiredResult()
    }

    @Suppress("TooGenericExceptionCaught")
    @PublishedApi
    internal fun <ResultType> AmaliaResult<AmaliaBffResponse<ResultType>>.toRequiredResult(): AmaliaResult<ResultType> {
        return when (val requiredSource = this) {
            is AmaliaResult.Success -> {
                try {
                    requiredSource.value.requireResult().let { AmaliaResult.Success(it) }
                } catch (e: Exception) {
                    AmaliaResult.Failure(e)
                }
            }

            is AmaliaResult.Failure -> AmaliaResult.Failure(requiredSource.e)
        }
            .let { requiredSource ->
                when (requiredSource) {
                    is AmaliaResult.Success -> requiredSource
                    is AmaliaResult.Failure -> {
                        // For example, an HttpError is replaced by whatever
                        // httpErrorConverter.from returns, while NetworkError or
                        // SerializationError stays as it is.
                        requiredSource.e
                            .let {
                                when (val httpError = it) {
                                    is AmaliaNetworkException.HttpError -> httpErrorConverter.from(httpError)
                                    else -> httpError
                                }
                            }
                            .let { AmaliaResult.Failure(it) }
                    }
                }
            }
    }
}
