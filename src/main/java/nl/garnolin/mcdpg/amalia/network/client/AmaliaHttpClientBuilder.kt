/*
 * Both blocks run on a Values scope whose append function writes into either the request's url
 * parameters or its headers.
 */
package nl.garnolin.mcdpg.amalia.network.client

import io.ktor.client.request.HttpRequestBuilder

/**
 * Adds URL parameters and headers to a Ktor request:
 * `urlParameters { "pageSize" with 10 }` or `headers { with("x-header", value) }`.
 * Null values are left out.
 */
class AmaliaHttpClientBuilder(
    private val requestBuilder: HttpRequestBuilder,
) {

    fun urlParameters(block: Values.() -> Unit) {
        // append adds to any existing values, so the same key given twice is sent twice.
        Values { key, value -> requestBuilder.url.parameters.append(key, value) }.block()
    }

    fun headers(block: Values.() -> Unit) {
        Values { key, value -> requestBuilder.headers.append(key, value) }.block()
    }

    /**
     * Key/value scope of [urlParameters] and [headers]; values are sent as their string form.
     */
    class Values internal constructor(
        private val append: (key: String, value: String) -> Unit,
    ) {
        fun with(key: String, value: Any?) {
            if (value != null) append(key, value.toString())
        }

        /**
         * The extension and the member with compile to the same JVM signature, so this one gets a
         * different JVM name.
         */
        @JvmName("withInfix")
        infix fun String.with(value: Any?) {
            // The label picks the two-argument member, so this call does not recurse into itself.
            this@Values.with(key = this, value = value)
        }
    }
}
