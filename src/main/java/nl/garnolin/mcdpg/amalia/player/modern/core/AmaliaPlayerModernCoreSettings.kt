/*
 * Settings for the modern core module. The Builder exposes no options, so build always returns a
 * settings object with no fields.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerModernCoreSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaPlayerModernCoreSettings =
            AmaliaPlayerModernCoreSettings()
    }
}
