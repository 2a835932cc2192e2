package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import java.io.IOException
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * [Interceptor] that adds the BFF brand header to the current request.
 * Header: 'X-AmaliaBff-Brand'
 */
internal class BffBrandHeaderInterceptor(
    private val environmentProvider: BffEnvironmentProvider
): Interceptor {

    /**
     * IOException from any later interceptor or the network passes straight through; nothing here
     * catches or retries.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // copy HttpUrl for potential adjustments below
        val urlBuilder = request.url.newBuilder()

        // copy Headers for potential adjustments below
        val headerBuilder = request.headers.newBuilder()

        // add brand header
        headerBuilder.add(name = "X-AmaliaBff-Brand", value = environmentProvider.brand)

        // build the HttpUrl and Headers
        val url = urlBuilder.build()
        // The header is appended with add, not set, so a request that already carries
        // X-AmaliaBff-Brand ends up with two values. The URL is rebuilt unchanged; only the
        // headers differ from the incoming request.
        val headers = headerBuilder.build()

        // finally build the request with the potential new url and headers and proceed the request
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .headers(headers)
                .build()
        )
    }

}
