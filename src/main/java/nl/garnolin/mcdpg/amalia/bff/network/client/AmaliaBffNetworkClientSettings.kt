/*
 * Settings with no values for the BFF network client module, created through an empty DSL builder.
 */
package nl.garnolin.mcdpg.amalia.bff.network.client

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaBffNetworkClientSettings internal constructor() : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        public fun build(): AmaliaBffNetworkClientSettings = AmaliaBffNetworkClientSettings()
    }
}
