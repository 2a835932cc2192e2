/*
 * Option-less settings for the common Compose module; its Builder, creatable only within the
 * module, returns a fresh empty instance.
 */
package nl.garnolin.mcdpg.amalia.common.compose

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaCommonComposeSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder internal constructor() {

        public fun build(): AmaliaCommonComposeSettings = AmaliaCommonComposeSettings()
    }
}
