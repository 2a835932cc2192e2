/*
 * Defines the Koin bindings for the common destination UI and exports them as one list. The UI
 * module is looked up once from the registry and kept as a singleton, and its settings are read
 * from it on each request. The screen-size calculators and the dimension provider get a new
 * instance on every injection.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.di

import org.koin.core.module.Module
import org.koin.dsl.module
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.common.compose.screensize.DefaultScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionCalculator
import nl.garnolin.mcdpg.amalia.common.compose.screensize.ScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator

private val amaliaModule: Module =
    module {
        single<AmaliaDestinationCommonUiModule> {
            // Fails at first resolution, with the class in the message, when the registry holds
            // nothing for this class.
            val modules = get<AmaliaModuleRegistry>().get(AmaliaDestinationCommonUiModule::class)
                ?: error("No module registered for ${AmaliaDestinationCommonUiModule::class}")
            // Throws ClassCastException if the registered entry is of another type.
            modules as AmaliaDestinationCommonUiModule
        }
        // A factory rereads settings from the singleton on every injection.
        factory<AmaliaDestinationCommonUiSettings> { get<AmaliaDestinationCommonUiModule>().settings }
    }

private val screenSizeModule: Module =
    module {
        factory { ScreenSizeCategoryCalculator() }
        factory { ScreenSizeDimensionCalculator() }
        // Koin resolves each get() by the constructor's parameter types, so all four must be bound
        // in the loaded modules.
        factory<ScreenSizeDimensionProvider> {
            DefaultScreenSizeDimensionProvider(
                get(),
                get(),
                get(),
                get(),
            )
        }
    }

val commonDestinationUiModules: List<Module> =
    listOf(
        amaliaModule,
        screenSizeModule,
    )
