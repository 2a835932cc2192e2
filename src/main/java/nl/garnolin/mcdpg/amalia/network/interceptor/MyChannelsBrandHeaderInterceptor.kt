/*
 * OkHttp interceptor that stamps every request passing through the chain with a fixed brand value
 * before sending it on.
 */
package nl.garnolin.mcdpg.amalia.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] that adds the MyChannels brand header to the current request.
 * Header: 'x-mychannels-brand'
 */
class MyChannelsBrandHeaderInterceptor(
    private val brand: String,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value already set under that name, so the request carries exactly
        // one brand header.
        val request = chain.request()
            .newBuilder()
            .header(HEADER_BRAND, brand)
            .build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER_BRAND = "x-mychannels-brand"
    }
}
