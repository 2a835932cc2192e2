/*
 * Module settings type with no fields: its DSL Builder takes no configuration, and build() only
 * returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.common.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaCommonDataSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {

        fun build() = AmaliaCommonDataSettings()
    }
}
