/*
 * Defines the settings for the common activity module, which has no options, and a DSL builder
 * that produces them.
 */
package nl.garnolin.mcdpg.amalia.common.activity

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaCommonActivitySettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        public fun build(): AmaliaCommonActivitySettings = AmaliaCommonActivitySettings()
    }
}
