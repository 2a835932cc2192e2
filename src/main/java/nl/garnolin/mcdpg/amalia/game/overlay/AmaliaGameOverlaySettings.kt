/*
 * Wraps the overlay theme configuration as module settings, built through a DSL builder whose
 * theme can be reassigned before build captures it.
 */
package nl.garnolin.mcdpg.amalia.game.overlay

import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * @property themeData game overlay theme configuration
 */
data class AmaliaGameOverlaySettings(
    val themeData: MCDPGGameOverlayThemeData
): AmaliaModuleSettings{

    @AmaliaModuleDsl
    class Builder {
        // Defaults to the default theme configuration
        var themeData: MCDPGGameOverlayThemeData = MCDPGGameOverlayThemeData()

        /**
         * Each call reads the theme held at that moment, so reassigning the builder's theme later
         * does not change settings already built.
         */
        fun build(): AmaliaGameOverlaySettings {
            return AmaliaGameOverlaySettings(
                themeData
            )
        }
    }
}
