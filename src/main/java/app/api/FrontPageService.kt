/*
 * Declares a Retrofit endpoint that fetches the base URL as text, sending the same fixed headers
 * on every call.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Headers

interface FrontPageService {
    // Requests the base URL itself and returns the raw response body.
    @Headers(
        "user-agent: Kubus App",
        "x-api-key: YOUR_API_KEY",
        "brand: com.example.brand.news"
    )
    @GET(".")
    suspend fun fetchFrontPage(): String
}
