/*
 * Declares Koin definitions for the legacy media source player: one module resolves the registered
 * module object and its settings, the other supplies media source factories, and both are exposed
 * as one list.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceSettings
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule: Module = module {
    // The module instance must already be registered in the AmaliaModuleRegistry
    single {
        // Because Koin singles are created lazily, a missing registration fails with an
        // IllegalStateException on first injection rather than at startup.
        val module = get<AmaliaModuleRegistry>().get(AmaliaPlayerLegacyMediasourceModule::class)
            ?: error("No module registered for ${AmaliaPlayerLegacyMediasourceModule::class}")
        // The cast throws ClassCastException if the registry holds another type under this key.
        module as AmaliaPlayerLegacyMediasourceModule
    }
    // A factory, so each injection rereads settings from the singleton module.
    factory<AmaliaPlayerLegacyMediasourceSettings> { get<AmaliaPlayerLegacyMediasourceModule>().settings }
}

private val factoryModule: Module = module {
    // Factory definitions create a new factory instance for every injection.
    factory { MyChannelsMediaSource.Factory() }
    factory { MyChannelsPodcastMediaSource.Factory() }
    factory { RadioMediaSource.Factory() }
    factory { MCDPGMediaSourceFactory() }
}

val playerLegacyMediasourceModules: List<Module> = listOf(
    amaliaModule,
    factoryModule
)
