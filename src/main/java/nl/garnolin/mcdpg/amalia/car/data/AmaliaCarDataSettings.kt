/*
 * Car data module settings with no values; the class and constructor are internal, so instances
 * come from the builder's build call.
 */
package nl.garnolin.mcdpg.amalia.car.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

internal class AmaliaCarDataSettings internal constructor() : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder() {
        public fun build(): AmaliaCarDataSettings = AmaliaCarDataSettings()
    }
}
