package app.api

import hj.f_2
import hj.k_2

interface FrontPageService {
    // Requests the base URL itself and returns the raw response body.
    @k_2(
        "user-agent: Kubus App",
        "x-api-key: YOUR_API_KEY",
        "brand: com.example.brand.news"
    )
    @f_2(".")
    suspend fun fetchFrontPage(): String
}
