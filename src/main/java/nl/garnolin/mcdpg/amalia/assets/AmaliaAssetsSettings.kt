/*
 * A settings object for the assets module that holds no values; its builder can be created only
 * inside the module.
 */
package nl.garnolin.mcdpg.amalia.assets

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaAssetsSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder internal constructor() {
        fun build(): AmaliaAssetsSettings = AmaliaAssetsSettings()
    }
}
