package nl.garnolin.mcdpg.amalia.auth.core

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * The settings for the Amalia Auth Core module.
 *
 */
public class AmaliaAuthCoreSettings : AmaliaModuleSettings {

    /**
     * Used to build [AmaliaAuthCoreSettings].
     */
    @AmaliaModuleDsl
    public class Builder {

        /**
         * Builds the [AmaliaAuthCoreSettings].
         *
         * @return The built [AmaliaAuthCoreSettings].
         */
        public fun build(): AmaliaAuthCoreSettings = AmaliaAuthCoreSettings()
    }
}
