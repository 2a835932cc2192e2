/*
 * Builds OkHttp-backed Ktor clients. Each starts from the shared OkHttp client, applies the
 * caller's engine and content negotiation settings, and turns failed responses into HttpError.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.statement.bodyAsText
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException

/**
 * Creates Ktor clients on the OkHttp engine. A non-2xx response is thrown as
 * [AmaliaNetworkException.HttpError] carrying the status code and the response body.
 */
class AmaliaKtorClientFactory(
    private val okHttpClientBuilderFactory: OkHttpClientBuilderFactory,
) {

    /**
     * @param platformEngineConfigHandler configures the OkHttp engine, e.g. adds interceptors.
     * @param commonConfigHandler configures content negotiation, e.g. registers a JSON serializer.
     */
    fun createClient(
        platformEngineConfigHandler: OkHttpConfig.() -> Unit = {},
        commonConfigHandler: ContentNegotiationConfig.() -> Unit = {},
    ): HttpClient = HttpClient(OkHttp) {
        engine {
            // The preconfigured client carries the settings' interceptors; the handler runs after
            // it, so its settings are added on top.
            preconfigured = okHttpClientBuilderFactory.buildDefault()
            platformEngineConfigHandler()
        }
        // Without expectSuccess, Ktor would return non-2xx responses normally and the validator
        // below would never see them.
        expectSuccess = true
        HttpResponseValidator {
            // Causes other than ResponseException are left to propagate as they are.
            handleResponseExceptionWithRequest { cause, _ ->
                if (cause is ResponseException) {
                    // A 404 whose body is "not found" becomes HttpError(errorCode = 404, message =
                    // "not found").
                    throw AmaliaNetworkException.HttpError(
                        errorCode = cause.response.status.value,
                        message = cause.response.bodyAsText(),
                    )
                }
            }
        }
        // The JSON decoding in AmaliaHttpClient.get relies on the converter the caller registers
        // here.
        install(ContentNegotiation) {
            commonConfigHandler()
        }
    }
}
