/*
 * Module settings that carry the spacing provider for destination UI; they are created only
 * through the nested builder, because the constructor is internal.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui

import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.MCDPGDestinationSpacingProvider
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaDestinationCommonUiSettings internal constructor(
  public val spacingProvider: MCDPGDestinationSpacingProvider,
) : AmaliaModuleSettings {

  @AmaliaModuleDsl
  public class Builder {

    /**
     * Defaults to a new provider. Reassign it before calling build, which reads the value held at
     * that moment.
     */
    public var spacingProvider: MCDPGDestinationSpacingProvider = MCDPGDestinationSpacingProvider()

    public fun build(): AmaliaDestinationCommonUiSettings = AmaliaDestinationCommonUiSettings(
      spacingProvider = spacingProvider,
    )
  }
}
