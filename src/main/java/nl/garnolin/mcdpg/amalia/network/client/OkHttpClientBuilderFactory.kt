package nl.garnolin.mcdpg.amalia.network.client

import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import okhttp3.OkHttpClient

/**
 * Builds OkHttp clients (for Retrofit and as the Ktor engine) that carry the network
 * interceptors of the [AmaliaNetworkSettings].
 */
class OkHttpClientBuilderFactory(
    private val networkSettings: AmaliaNetworkSettings,
) {

    /**
     * The settings' network interceptors are added first; [block] adds what a backend needs.
     */
    fun buildDefault(block: OkHttpClient.Builder.() -> Unit = {}): OkHttpClient =
        OkHttpClient.Builder()
            .apply { networkSettings.networkInterceptors.forEach { addNetworkInterceptor(it) } }
            .apply(block)
            .build()
}
