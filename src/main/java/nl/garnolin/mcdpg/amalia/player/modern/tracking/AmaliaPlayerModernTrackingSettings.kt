/*
 * The settings carry no values; the Builder only gives the module's configuration lambda a
 * receiver and creates an instance.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaPlayerModernTrackingSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {

        public fun build(): AmaliaPlayerModernTrackingSettings {
            return AmaliaPlayerModernTrackingSettings()
        }
    }
}
