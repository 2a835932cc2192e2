/*
 * Wires the video overlay UI into Koin. The overlay module is fetched once from the module
 * registry as a singleton, and its settings are read from it on every request. Each injection gets
 * a new interaction tracker, and the view model gets user, production and ad values at runtime.
 * All three modules are grouped into one list to load together.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiSettings
import nl.garnolin.mcdpg.amalia.video.overlay.ui.tracking.VideoOverlayInteractionTracker
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.VideoOverlayViewModel
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaVideoOverlayUiModule> {
        // If nothing is registered for this class, resolving it throws an error, so the module
        // must be in the registry before its first injection.
        val module = get<AmaliaModuleRegistry>()[AmaliaVideoOverlayUiModule::class]
            ?: error("No module registered for ${AmaliaVideoOverlayUiModule::class}")
        module as AmaliaVideoOverlayUiModule
    }

    // A factory reads settings from the singleton module again on each injection instead of
    // keeping one copy.
    factory<AmaliaVideoOverlayUiSettings> {
        get<AmaliaVideoOverlayUiModule>().settings
    }
}

private val trackingModule = module {
    factory {
        VideoOverlayInteractionTracker(
            dispatcher = get(),
            eventBuilderFactory = get(),
        )
    }
}

private val viewModelModule = module {
    // Koin hands over these parameters by position, so callers must pass them in this order:
    // userId, productionId, adProperties.
    viewModel { (
        userId: String?,
        productionId: String,
        adProperties: MCDPGAdTrackingProperties,
    ) ->
        VideoOverlayViewModel(
            interactionTracker = get(),
            module = get(),
            overlayRepository = get(),
            adProperties = adProperties,
            productionId = productionId,
            userId = userId,
        )
    }
}

/**
 * Module used for UI DI.
 */
val videoOverlayUiModules: List<Module> = listOf(
    amaliaModule,
    trackingModule,
    viewModelModule,
)
