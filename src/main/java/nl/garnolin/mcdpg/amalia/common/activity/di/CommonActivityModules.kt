/*
 * Provides Koin bindings that make the registered common activity module and its settings
 * available for injection.
 */
package nl.garnolin.mcdpg.amalia.common.activity.di

import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivitySettings
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule: Module = module {
    // Resolves the module instance from the registry once. If no module was registered, the first
    // lookup fails with an error naming the class.
    single {
        (get<AmaliaModuleRegistry>().get(AmaliaCommonActivityModule::class)
            ?: error("No module registered for ${AmaliaCommonActivityModule::class}")) as AmaliaCommonActivityModule
    }

    factory<AmaliaCommonActivitySettings> {
        get<AmaliaCommonActivityModule>().settings
    }
}

public val commonHostModules: List<Module> = listOf(amaliaModule)
