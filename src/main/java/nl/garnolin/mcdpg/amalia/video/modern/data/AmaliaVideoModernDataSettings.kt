package nl.garnolin.mcdpg.amalia.video.modern.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings for configuring [AmaliaVideoModernDataModule].
 */
public class AmaliaVideoModernDataSettings internal constructor() : AmaliaModuleSettings {

    /**
     * Builder for [AmaliaVideoModernDataSettings].
     */
    @AmaliaModuleDsl
    public class Builder {

        /**
         * Builds the [AmaliaVideoModernDataSettings].
         */
        public fun build(): AmaliaVideoModernDataSettings = AmaliaVideoModernDataSettings()
    }
}
