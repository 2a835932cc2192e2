/*
 * Tracking module settings with no values; each build() call on the DSL Builder returns a new
 * empty instance.
 */
package nl.garnolin.mcdpg.amalia.tracking

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaTrackingSettings(
): AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaTrackingSettings = AmaliaTrackingSettings()
    }
}
