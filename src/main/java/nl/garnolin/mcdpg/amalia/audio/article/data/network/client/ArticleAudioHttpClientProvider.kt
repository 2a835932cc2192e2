/*
 * Builds the HTTP client for article audio requests: a Ktor client from the shared factory that
 * adds the brand header interceptor and the injected Json, with the environment's tts value as its
 * base URL.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.network.client

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class ArticleAudioHttpClientProvider(
    ktorClientFactory: AmaliaKtorClientFactory,
    json: Json,
    myChannelsBrandHeaderInterceptor: MyChannelsBrandHeaderInterceptor,
    environmentProvider: EnvironmentProvider,
    sdkSettings: AmaliaSdkSettings,
) {

    /**
     * The client is created once, when the provider is built, so every reader of this property
     * gets the same instance.
     */
    val httpClient: AmaliaHttpClient = AmaliaHttpClient(
        ktorHttpClient = ktorClientFactory.createClient(
            platformEngineConfigHandler = {
                addInterceptor(myChannelsBrandHeaderInterceptor)
            },
            commonConfigHandler = {
                json(json)
            },
        ),
        baseUrl = environmentProvider.tts,
        sdkSettings = sdkSettings,
    )
}
