/*
 * A settings object for the audio article data module that carries no values; its builder,
 * creatable only inside the module, returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaAudioArticleDataSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder internal constructor() {
        fun build(): AmaliaAudioArticleDataSettings = AmaliaAudioArticleDataSettings()
    }
}
