/*
 * Settings type with no fields; its nested Builder gives the module's configuration lambda a
 * receiver, and build() returns a new instance on each call.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaPlayerLegacyMediasourceSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    @Suppress("EmptyClassBlock")
    public class Builder {
        fun build(): AmaliaPlayerLegacyMediasourceSettings = AmaliaPlayerLegacyMediasourceSettings()
    }
}
