package nl.garnolin.mcdpg.amalia.player.legacy.state

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * A settings class for the Amalia Player Legacy State module.
 */
public class AmaliaPlayerLegacyStateSettings : AmaliaModuleSettings {
    /**
     * A builder class for the Amalia Player Legacy State settings.
     *
     */
    @AmaliaModuleDsl
    public class Builder {
        /**
         * Has no options yet, so every builder block produces an identical, empty settings object.
         */
        public fun build(): AmaliaPlayerLegacyStateSettings = AmaliaPlayerLegacyStateSettings()
    }
}
