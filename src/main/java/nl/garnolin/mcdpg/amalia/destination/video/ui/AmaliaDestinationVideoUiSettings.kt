/*
 * Holds the video destination's optional external router and feedback launcher, both nullable so
 * either can be absent. The nested Builder is the mutable DSL form that a caller's lambda fills
 * in, and build() snapshots its current values into an immutable settings object.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui

import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationExternalRouter
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationFeedbackLauncher
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaDestinationVideoUiSettings(
    val externalRouter: MCDPGVideoDestinationExternalRouter?,
    val feedbackLauncher: MCDPGVideoDestinationFeedbackLauncher?,
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        var externalRouter: MCDPGVideoDestinationExternalRouter? = null

        var feedbackLauncher: MCDPGVideoDestinationFeedbackLauncher? = null

        fun build() = AmaliaDestinationVideoUiSettings(externalRouter, feedbackLauncher)
    }
}
