/*
 * Builds OkHttp interceptors that put one fixed key on every outgoing request.
 */
package nl.garnolin.mcdpg.amalia.network.interceptor

import okhttp3.Interceptor

/**
 * Creates the [Interceptor] that adds the API key header of the ad targeting API.
 * Header: 'x-api-key'
 */
class TargetApiKeyInterceptorFactory(
    private val apiKey: String,
) {

    /**
     * Each call returns a new interceptor; header overwrites any earlier value of the key header
     * instead of adding a second one.
     */
    fun create(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request()
                .newBuilder()
                .header(HEADER_API_KEY, apiKey)
                .build()
        )
    }

    companion object {
        const val HEADER_API_KEY = "x-api-key"
    }
}
