/*
 * Koin definitions of the auth area. The registered AmaliaAuthCoreModule is fetched from
 * AmaliaModuleRegistry once, and its settings and the host provider are read from it.
 */
package nl.garnolin.mcdpg.amalia.auth.core.di

import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.dsl.module

private val amaliaModule = module {
    // error throws an IllegalStateException the first time this is resolved if the module was
    // never registered.
    single {
        get<AmaliaModuleRegistry>().get<AmaliaAuthCoreModule>()
            ?: error("No module registered for ${AmaliaAuthCoreModule::class}")
    }

    factory { get<AmaliaAuthCoreModule>().settings }

    // The host app's provider, the same instance for every caller.
    single<MCDPGAuthProvider> { get<AmaliaAuthCoreModule>().authProvider }
}

internal val authCoreModules = listOf(amaliaModule)
