package nl.garnolin.mcdpg.amalia.game.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings for the game data module; the builder's isLegacyGameDeviceId maps onto
 * isLegacyGameDeviceIdEnabled.
 */
data class AmaliaGameDataSettings (
    val isLegacyGameDeviceIdEnabled: Boolean
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {

        /**
         * Defaults to false
         *
         * Flag to determine if the usage of the legacy game device id is enabled.
         */
        var isLegacyGameDeviceId = false

        /**
         * Unset builders yield a disabled legacy device id.
         */
        fun build() = AmaliaGameDataSettings(
            isLegacyGameDeviceId
        )
    }
}
