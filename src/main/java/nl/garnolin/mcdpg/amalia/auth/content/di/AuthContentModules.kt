/*
 * Provides Koin bindings that look up the registered auth content module and expose its settings.
 */
package nl.garnolin.mcdpg.amalia.auth.content.di

import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.dsl.module

private val amaliaModule = module {
    single {
        // Throws if no such module was registered in the registry.
        get<AmaliaModuleRegistry>().get<AmaliaAuthContentModule>()
            ?: error("No module registered for ${AmaliaAuthContentModule::class}")
    }

    factory { get<AmaliaAuthContentModule>().settings }
}

internal val authContentModules = listOf(amaliaModule)
