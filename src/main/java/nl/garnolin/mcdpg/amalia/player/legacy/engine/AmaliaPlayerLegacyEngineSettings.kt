/*
 * Holds the legacy engine's module settings, which carry no options.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

@Suppress("unused")
class AmaliaPlayerLegacyEngineSettings: AmaliaModuleSettings {

  @AmaliaModuleDsl
  class Builder(){
    /**
     * Any builder state is ignored, and every build returns a new, empty settings object.
     */
    fun build(): AmaliaPlayerLegacyEngineSettings {
      return AmaliaPlayerLegacyEngineSettings()
    }
  }
}
