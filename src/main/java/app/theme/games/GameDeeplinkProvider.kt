/*
 * Holds an in-memory map of deep link URIs by string key, which clearCache empties.
 */
package app.theme.games

import android.content.Context
import android.net.Uri

/** The deep links of the games, kept in a cache that [clearCache] empties (on low memory). */
class GameDeeplinkProvider(private val context: Context) {

    private val cache = mutableMapOf<String, Uri>()

    fun clearCache() {
        cache.clear()
    }
}
