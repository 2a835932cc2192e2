/*
 * Settings type with no fields. Its DSL Builder takes no options, and each build() returns a new
 * instance.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerModernVideoSettings :
    AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPlayerModernVideoSettings()
    }
}
