/*
 * Creates a Gson-converting Retrofit client from a config, with a whole-call timeout. The header
 * variant adds an interceptor that sets the config's headers on every request.
 */
package app.game

import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Builds the app's Retrofit clients from an [ApiConfigSource]. When the local server is set (the
 * system property [EnvironmentProvider.LOCAL_SERVER_PROPERTY], as for the SDK's URLs), the config's
 * host is replaced by it and the path kept.
 */
object RetrofitFactory {

    fun buildRetrofit(config: ApiConfigSource): Retrofit = build(config, withHeaders = false)

    fun buildRetrofitWithHeaders(config: ApiConfigSource): Retrofit = build(config, withHeaders = true)

    private fun build(config: ApiConfigSource, withHeaders: Boolean): Retrofit {
        // callTimeout bounds the whole call, from connecting and redirects through reading the
        // body.
        val client = OkHttpClient.Builder()
            .callTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
            .apply {
                if (withHeaders) addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // The list is read again for each request, and header() replaces any header of
                    // the same name rather than adding a second one.
                    config.headers?.forEach { (name, value) -> request.header(name, value) }
                    chain.proceed(request.build())
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl(config.baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Only the configured URL's path is kept after the property's value, so a base with path
     * "/v1/" still ends in "/v1/" on the local server, and its query is dropped.
     */
    private fun baseUrl(configured: String): String =
        System.getProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)?.let { it + URI(configured).path } ?: configured
}
