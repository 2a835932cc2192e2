/*
 * Declares the Koin module that provides the registered common destination data module as a
 * singleton and exposes its settings through a factory.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.di

import nl.garnolin.mcdpg.amalia.destination.common.data.AmaliaDestinationCommonDataModule
import nl.garnolin.mcdpg.amalia.destination.common.data.AmaliaDestinationCommonDataSettings
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaDestinationCommonDataModule> {
        // The registry lookup runs on first injection. A missing registration throws
        // IllegalStateException with the class name at that point, not when the module loads.
        val module = get<AmaliaModuleRegistry>().get(AmaliaDestinationCommonDataModule::class)
        checkNotNull(module) {
            "No module registered for ${AmaliaDestinationCommonDataModule::class}"
        } as AmaliaDestinationCommonDataModule
    }
    // Being a factory, this reads settings from the singleton again on every request.
    factory<AmaliaDestinationCommonDataSettings> {
        get<AmaliaDestinationCommonDataModule>().settings
    }
}
internal val commonDestinationDataModules: List<Module> = listOf(amaliaModule)
