/*
 * Holds the ads SDK limits as a serializable value, with a fixed fallback in the companion.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Ad settings served per brand: how many VAST redirects the ads SDK may follow and how long (ms)
 * it waits for an ad's media to load.
 */
@Keep
@Serializable
data class AdSettings(
    val maxRedirects: Int,
    val loadVideoTimeout: Long,
) {
    /**
     * A shared immutable instance whose values are constants, not read from any source.
     */
    companion object {
        /**
         * Used until settings have been fetched or read from the cache: 8 redirects, 5000 ms.
         */
        val default: AdSettings = AdSettings(maxRedirects = 8, loadVideoTimeout = 5000L)
    }
}
