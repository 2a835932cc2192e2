/*
 * Builds the Koin definitions for this core: one resolves the registered module object from
 * AmaliaModuleRegistry and exposes its settings, the other supplies mapper factories.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.di

import org.koin.core.module.Module
import org.koin.dsl.module

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper

private val amaliaModule = module {
    // Resolved once; throws when the registry has no entry for this class.
    single<AmaliaPlayerModernCoreModule> {
        (get<AmaliaModuleRegistry>().get(AmaliaPlayerModernCoreModule::class)
            ?: error("No module registered for ${AmaliaPlayerModernCoreModule::class}")) as AmaliaPlayerModernCoreModule
    }

    // Factory, so settings are read from the module on each injection.
    factory { get<AmaliaPlayerModernCoreModule>().settings }
}

private val mapperModule = module {
    factory { PlayableHistoryMapper(get()) }
    factory { AmaliaPlaybackExceptionMapper() }
}

// Declared after the modules it lists so that both are initialized first.
internal val playerModernCoreModules: List<Module> = listOf(
    amaliaModule,
    mapperModule
)
