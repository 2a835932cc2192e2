/*
 * Settings type for the miniplayer UI module; it holds no options, and its DSL builder's build()
 * returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaMiniplayerUiSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder internal constructor() {
        fun build() = AmaliaMiniplayerUiSettings()
    }
}
