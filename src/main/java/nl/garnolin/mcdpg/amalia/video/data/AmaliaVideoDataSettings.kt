/*
 * Settings for the video data module hold no options, so the DSL builder only returns an empty
 * instance.
 */
package nl.garnolin.mcdpg.amalia.video.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaVideoDataSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {

        public fun build(): AmaliaVideoDataSettings = AmaliaVideoDataSettings()
    }
}
