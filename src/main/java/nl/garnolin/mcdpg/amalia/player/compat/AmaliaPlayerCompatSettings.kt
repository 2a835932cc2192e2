package nl.garnolin.mcdpg.amalia.player.compat

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerCompatSettings(val useModernPlayer: Boolean = false) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * True plays the compat player managers through the modern player, false (the default)
         * through the legacy engine.
         */
        var useModernPlayer: Boolean = false

        fun build(): AmaliaPlayerCompatSettings = AmaliaPlayerCompatSettings(useModernPlayer)
    }
}
