/*
 * The builder only lets the module take a settings lambda, as the bookmark module does; build
 * always returns a new settings object with no options.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * The podcast UI module takes its features from its feature provider; these settings carry no options.
 */
class AmaliaPodcastUiSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPodcastUiSettings()
    }
}
