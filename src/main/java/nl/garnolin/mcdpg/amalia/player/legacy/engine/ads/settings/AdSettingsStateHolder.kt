/*
 * Holds the ad settings in effect, starting from built-in defaults until init loads the real ones.
 * init launches a coroutine on the main dispatcher. It runs the repository lookup on the IO
 * dispatcher and assigns the result back on main, so readers see the defaults until that finishes.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.AdSettings

internal class AdSettingsStateHolder(
    defaultAdSettings: AdSettings,
    private val repository: AdSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) {

    var adSettings: AdSettings = defaultAdSettings
        private set
    /**
     * Each access builds a new scope on the dispatcher, and nothing here keeps a reference to it.
     */
    private val io: CoroutineScope
        get() = CoroutineScope(ioDispatcher)
    private val main: CoroutineScope
        get() = CoroutineScope(mainDispatcher)

    fun init() {
        main.launch {
            adSettings = withContext(this@AdSettingsStateHolder.io.coroutineContext) {
                repository.getAdSettings()
            }
        }
    }

    companion object {
        /**
         * Looked up from the Koin container on every access rather than stored.
         */
        val instance: AdSettingsStateHolder
            get() = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AdSettingsStateHolder>()

        /**
         * Builds a new AdSettings from the two constants below on every access.
         */
        val defaultAdSettings: AdSettings
            get() = AdSettings(MAX_REDIRECTS, LOAD_VIDEO_TIMEOUT)

        private const val MAX_REDIRECTS = 8
        private const val LOAD_VIDEO_TIMEOUT = 5000L
    }
}
