/*
 * Supplies what RetrofitFactory needs to build a client; a null headers list means no extra
 * headers are sent.
 */
package app.game

/** Where a Retrofit client points ([baseUrl]), how long it waits, and the extra headers it sends. */
interface ApiConfigSource {
    val baseUrl: String
    val timeoutMillis: Long
    val headers: List<Pair<String, String>>?
}
