/*
 * Immutable player-common settings made through a mutable DSL builder: callers overwrite
 * bufferSettings or progressionInterval, and build copies the current values into the data class.
 */
package nl.garnolin.mcdpg.amalia.player.common

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

data class AmaliaPlayerCommonSettings(
    val bufferSettings: BufferSettings,
    val progressionInterval: Long
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * Each builder starts from BufferSettings' own defaults, target 12000 and minimum 4000.
         */
        var bufferSettings: BufferSettings = BufferSettings()

        var progressionInterval: Long = DEFAULT_PROGRESS_INTERVAL

        fun build(): AmaliaPlayerCommonSettings = AmaliaPlayerCommonSettings(bufferSettings, progressionInterval)
    }

    companion object {
        private const val DEFAULT_PROGRESS_INTERVAL = 250L
    }
}
