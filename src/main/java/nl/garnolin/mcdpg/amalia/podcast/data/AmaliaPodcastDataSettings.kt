/*
 * Settings type for the podcast data module that carries no values; its DSL-marked builder only
 * creates an empty instance.
 */
package nl.garnolin.mcdpg.amalia.podcast.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPodcastDataSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaPodcastDataSettings {
            return AmaliaPodcastDataSettings()
        }
    }
}
