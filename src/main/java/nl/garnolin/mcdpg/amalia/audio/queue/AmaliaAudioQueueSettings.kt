/*
 * Carries no options; its DSL-marked builder just returns a new, empty instance that implements
 * AmaliaModuleSettings.
 */
package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaAudioQueueSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaAudioQueueSettings {
            return AmaliaAudioQueueSettings()
        }
    }
}
