/*
 * Holds the ad settings for the player, starting at AdSettings.default until the coroutine that
 * init launches on the main dispatcher replaces them. Sources are tried in order: the cache, then
 * the API, whose result is saved to the cache, then the unchecked cached settings, then the
 * default.
 */
package nl.garnolin.mcdpg.amalia.video.player.ad

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AdSettingsProvider(
    private val api: AdSettingsApi,
    private val cache: AdSettingsCache,
    mainDispatcher: CoroutineDispatcher,
) {

    private val scope = CoroutineScope(mainDispatcher)

    /**
     * Anything that reads this before init's coroutine finishes gets the default.
     */
    var adSettings: AdSettings = AdSettings.default
        private set

    fun init() {
        scope.launch {
            adSettings = cache.getSettings() ?: loadAdSettings()
        }
    }

    private suspend fun loadAdSettings(): AdSettings {
        return when (val response = api.getAdSettings()) {
            is AmaliaResult.Success -> {
                val settings = response.value.settings
                cache.saveSettings(settings)
                settings
            }

            is AmaliaResult.Failure -> {
                cache.getUncheckedSettings() ?: AdSettings.default
            }
        }
    }
}
