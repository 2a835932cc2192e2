/*
 * Module settings with no options; the Builder's build returns a fresh empty instance, which the
 * module uses as its default.
 */
package nl.garnolin.mcdpg.amalia.video.player

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaVideoPlayerSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaVideoPlayerSettings = AmaliaVideoPlayerSettings()
    }
}
