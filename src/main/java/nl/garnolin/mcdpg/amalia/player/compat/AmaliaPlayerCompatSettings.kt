package nl.garnolin.mcdpg.amalia.player.compat

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerCompatSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * The settings have no fields yet, so every build returns an equivalent instance.
         */
        fun build(): AmaliaPlayerCompatSettings = AmaliaPlayerCompatSettings()
    }
}
