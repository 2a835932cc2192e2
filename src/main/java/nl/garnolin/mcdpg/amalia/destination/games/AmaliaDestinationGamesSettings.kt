/*
 * Collects the games destination settings: a Builder receives the required themes when it is
 * created, callers set the two optional launchers, and build copies all three into the settings
 * object.
 */
package nl.garnolin.mcdpg.amalia.destination.games

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.MCDPGGamesDestinationPlayerFeedbackLauncher
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaDestinationGamesSettings internal constructor (
  internal val themes:MCDPGGamesDestinationThemes ,
  internal val feedbackLauncher:MCDPGGamesDestinationPlayerFeedbackLauncher? ,
  internal val urlLauncher:MCDPGGamesDestinationUrlLauncher? ,
):AmaliaModuleSettings {
  @AmaliaModuleDsl public class Builder
  /**
   * Only code in this module can create a Builder, so themes is always supplied and cannot change
   * afterwards.
   */
  internal constructor (private val themes:MCDPGGamesDestinationThemes) {
    public var feedbackLauncher:MCDPGGamesDestinationPlayerFeedbackLauncher? = null

    public var urlLauncher:MCDPGGamesDestinationUrlLauncher? = null

    // Each call takes the launcher values as they are set at that moment, and any launcher left
    // unset stays null.
    public fun build ():AmaliaDestinationGamesSettings = 
        AmaliaDestinationGamesSettings(
          themes = themes,
          feedbackLauncher = feedbackLauncher,
          urlLauncher = urlLauncher,
        )
  }
}
