package nl.garnolin.mcdpg.amalia.player.modern.model

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * The [AmaliaPlayerModernModelSettings] defines the available various parameters for the [AmaliaPlayerModernModelModule].
 * It needs to be used through its [Builder].
 */
class AmaliaPlayerModernModelSettings : AmaliaModuleSettings {

    /**
     * The [Builder] can be used to create a new [AmaliaPlayerModernModelSettings].
     * An instance of this builder can be obtained when using the [AmaliaPlayerModernModelModule] class.
     */
    @AmaliaModuleDsl
    class Builder internal constructor() {

        /**
         * Builds the settings.
         */
        fun build(): AmaliaPlayerModernModelSettings {
            // Every build returns a fresh instance, and the settings carry no parameters yet.
            return AmaliaPlayerModernModelSettings()
        }
    }
}
