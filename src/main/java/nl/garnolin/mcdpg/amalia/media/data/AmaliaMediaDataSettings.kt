/*
 * Settings type for the media data module; it holds no options, and its DSL builder's build()
 * returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.media.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaMediaDataSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder internal constructor() {
        fun build() = AmaliaMediaDataSettings()
    }
}
