/*
 * Settings type for the messaging module; it holds no options, and its DSL builder's build()
 * returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.messaging

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaMessagingSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder internal constructor() {
        fun build() = AmaliaMessagingSettings()
    }
}
