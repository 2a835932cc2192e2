package nl.garnolin.mcdpg.amalia.monitoring

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * A class representing the monitoring settings.
 */
class AmaliaMonitoringSettings : AmaliaModuleSettings {
    /**
     * The builder to create a monitoring configuration.
     */
    @AmaliaModuleDsl
    class Builder {
        /**
         * Builds the monitoring settings.
         */
        fun build(): AmaliaMonitoringSettings {
            // The settings carry no fields, so every build yields an equivalent empty instance and
            // no builder state is read.
            return AmaliaMonitoringSettings()
        }
    }
}
