/*
 * Declares the Koin definitions for modern player tracking: the registered module instance and its
 * settings, plus the key factory and session id provider, bundled into one list for the module to
 * return.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider

import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single {
        // Fetches the module from the registry; resolving this definition throws if that module
        // was never registered.
        val module = get<AmaliaModuleRegistry>().get(AmaliaPlayerModernTrackingModule::class)
            ?: error("No module registered for ${AmaliaPlayerModernTrackingModule::class}")
        module as AmaliaPlayerModernTrackingModule
    }

    // The settings are read again from the single module instance on every request.
    factory {
        val module = get<AmaliaPlayerModernTrackingModule>()
        module.settings
    }
}

private val trackingModule = module {
    factory<AmaliaPlayerModernTrackingKeyFactory> {
        AmaliaPlayerModernTrackingKeyFactory()
    }

    factory<AmaliaPlayerModernSessionIdProvider> {
        // The provider is referenced as an object rather than constructed, so every request
        // returns the same instance.
        AmaliaPlayerModernSessionIdProvider
    }
}

public val playerModernTrackingModule: List<Module> = listOf(
    amaliaModule,
    trackingModule
)
