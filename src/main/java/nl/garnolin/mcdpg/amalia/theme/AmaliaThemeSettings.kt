/*
 * Theme module settings with no values; outside this module an instance comes only from
 * Builder.build().
 */
package nl.garnolin.mcdpg.amalia.theme

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaThemeSettings internal constructor(): AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaThemeSettings = AmaliaThemeSettings()
    }
}
