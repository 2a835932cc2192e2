/*
 * Module settings that carry a push subscription provider, which callers read through the public
 * field.
 */
package nl.garnolin.mcdpg.amalia.push.provider

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

class AmaliaPushProviderSettings(
    val pushSubscriptionProvider: MCDPGPushSubscriptionProvider
): AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder(
        private val pushSubscriptionProvider: MCDPGPushSubscriptionProvider
    ) {
        /**
         * Passes the provider given to the Builder's constructor, unchanged, into a new settings
         * instance.
         */
        fun build(): AmaliaPushProviderSettings = AmaliaPushProviderSettings(
            pushSubscriptionProvider = pushSubscriptionProvider
        )
    }
}
