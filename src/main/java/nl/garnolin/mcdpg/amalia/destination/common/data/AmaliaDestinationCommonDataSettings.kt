/*
 * Module settings with no values of their own; code outside the module can get an instance only
 * through the nested builder, because the constructor is internal.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaDestinationCommonDataSettings internal constructor() : AmaliaModuleSettings {

  @AmaliaModuleDsl
  public class Builder {
    public fun build(): AmaliaDestinationCommonDataSettings = AmaliaDestinationCommonDataSettings()
  }
}
