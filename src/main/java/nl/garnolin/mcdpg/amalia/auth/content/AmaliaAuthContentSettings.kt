package nl.garnolin.mcdpg.amalia.auth.content

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings related to the auth portion of the Amalia SDK.
 */
public class AmaliaAuthContentSettings : AmaliaModuleSettings {

    /**
     * [AmaliaAuthContentSettings] builder.
     */
    @AmaliaModuleDsl
    public class Builder {

        /**
         * @return An instance of [AmaliaAuthContentSettings].
         */
        public fun build(): AmaliaAuthContentSettings {
            // The settings hold no options yet, so every build returns an equivalent empty
            // instance.
            return AmaliaAuthContentSettings()
        }
    }
}
