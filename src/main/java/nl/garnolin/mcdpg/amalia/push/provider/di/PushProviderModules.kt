/*
 * Exposes the host's push provider through Koin by a chain of lookups: the installed module from
 * the registry, then its settings, then the provider those settings hold.
 */
package nl.garnolin.mcdpg.amalia.push.provider.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderSettings
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.koin.dsl.module

private val amaliaModule = module {
    // Throws at the first resolution when the registry holds no such module.
    single {
        get<AmaliaModuleRegistry>().get<AmaliaPushProviderModule>()
            ?: error("No module registered for ${AmaliaPushProviderModule::class}")
    }

    factory { get<AmaliaPushProviderModule>().settings }

    single<MCDPGPushSubscriptionProvider> { get<AmaliaPushProviderSettings>().pushSubscriptionProvider }
}

internal val pushProviderModules = listOf(amaliaModule)
