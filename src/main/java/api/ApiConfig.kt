/*
 * Describes how an API client reaches its server: either at a caller-given base URL with no extra
 * headers, or at the fixed mobile host with A/B test headers. Both default to a 1000 ms timeout.
 */
package api

import abtest.AbTestStore
import abtest.abTestHeader
import app.game.ApiConfigSource

sealed class ApiConfig : ApiConfigSource {

    class UrlApiConfig(
        override val baseUrl: String,
        override val timeoutMillis: Long = 1000L
    ) : ApiConfig() {
        /**
         * Typed as Nothing?, so this config can only ever report no headers.
         */
        override val headers: Nothing? = null
    }

    class MobileApiConfig(
        override val timeoutMillis: Long = 1000L
    ) : ApiConfig() {
        override val baseUrl: String = "https://mobileapi.news.example/mobile/"

        // Sends the current A/B test assignment along, when there is one.
        override val headers: List<Pair<String, String>>?
            get() = abTestHeader(AbTestStore)?.let { listOf(Pair("abtests", it)) }

    }
}
