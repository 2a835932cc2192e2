/*
 * Sends one request through an OkHttp client whose second interceptor records the request and
 * returns a canned 200 response. No network call is made, and the test sees exactly what
 * MyChannelsBrandHeaderInterceptor passed on.
 */
package nl.garnolin.mcdpg.amalia.network.interceptor

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class MyChannelsBrandHeaderInterceptorTest {

    @Test
    fun theBrandHeaderReplacesAnyBrandTheRequestCarries() {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(MyChannelsBrandHeaderInterceptor("dg"))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body("".toResponseBody())
                    .build()
            }
            .build()

        client.newCall(
            Request.Builder()
                .url("https://mcworld.api.company.example/v1/embed/video/1")
                .header("x-mychannels-brand", "other")
                .build()
        ).execute().close()

        // headers returns every value for the name, so a single dg shows the incoming value was
        // replaced rather than joined by a second header.
        assertEquals(listOf("dg"), sent!!.headers("x-mychannels-brand"))
    }
}
