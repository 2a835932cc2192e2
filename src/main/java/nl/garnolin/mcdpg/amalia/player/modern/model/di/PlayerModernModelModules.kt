/*
 * Declares the Koin definitions that expose the registered AmaliaPlayerModernModelModule and its
 * settings.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.di

import org.koin.dsl.module
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule

private val amaliaModule = module {
    // As a single, the registry lookup runs once and its result is reused; a missing registration
    // throws through error.
    single {
        get<AmaliaModuleRegistry>()
            .get(AmaliaPlayerModernModelModule::class) ?: error("No module registered for ${AmaliaPlayerModernModelModule::class}")
    }
    factory {
        get<AmaliaPlayerModernModelModule>().settings
    }
}

val playerModernModelModules = listOf(amaliaModule)
