/*
 * Holds a player module's settings: a theme set and an optional feedback launcher, collected
 * through a DSL builder whose properties are read only when build() runs. The constructor is
 * internal, so code outside the module goes through Builder.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.MCDPGGamesDestinationPlayerFeedbackLauncher
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public data class AmaliaDestinationGamesPlayerSettings internal constructor(
    internal val themeData: MCDPGGameDestinationPlayerThemesData,
    internal val feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher?,
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder(
        themesData: MCDPGGameDestinationPlayerThemesData,
    ) {
        /**
         * Starts as the constructor argument and can be replaced before build().
         */
        public var themesData: MCDPGGameDestinationPlayerThemesData = themesData

        /**
         * Stays null unless set, and null passes straight into the settings.
         */
        public var feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher? = null

        /**
         * Each call creates a new settings object from the current values, so reassigning builder
         * properties afterwards leaves earlier results unchanged.
         */
        public fun build(): AmaliaDestinationGamesPlayerSettings =
            AmaliaDestinationGamesPlayerSettings(
                themesData,
                feedbackLauncher,
            )
    }
}
