/*
 * Builds a single AmaliaHttpClient for BFF calls when the provider is constructed. A client from
 * the Ktor factory gets the brand-header interceptor on its platform engine and the injected Json
 * in its common configuration, and is then combined with the environment's base URL and the SDK
 * settings.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

/**
 * Provides a [AmaliaHttpClient] to use for requests to the BFF (Backend For Frontend).
 */
class BffAmaliaHttpClientProvider internal constructor(
    brandHeaderInterceptor: BffBrandHeaderInterceptor,
    ktorClientFactory: AmaliaKtorClientFactory,
    environmentProvider: BffEnvironmentProvider,
    json: Json,
    sdkSettings: AmaliaSdkSettings
) {

    /**
     * Built eagerly, once per provider instance, so the base URL is read only at construction,
     * while the interceptor reads the brand again on each request.
     */
    val httpClient: AmaliaHttpClient =
        AmaliaHttpClient(
            ktorHttpClient = ktorClientFactory.createClient(
                platformEngineConfigHandler = {
                    addInterceptor(brandHeaderInterceptor)
                },
                commonConfigHandler = {
                    // register the json serializer with its default content type
                    json(json)
                }
            ),
            baseUrl = environmentProvider.baseUrl,
            sdkSettings
        )
}
