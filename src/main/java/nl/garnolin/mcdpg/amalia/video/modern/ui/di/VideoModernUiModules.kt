/*
 * Koin definitions for the modern video UI: one module exposes the registered UI module and its
 * settings, the other builds the player and render frame view models, each taking one value
 * supplied by the caller and resolving its other dependencies from the container.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.AmaliaVideoModernUiModule
import nl.garnolin.mcdpg.amalia.video.modern.ui.AmaliaVideoModernUiSettings
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.VideoPlayerFrameViewModel
import nl.garnolin.mcdpg.amalia.video.modern.ui.render.VideoRenderFrameViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Created once per container; fails with an error if the registry holds nothing for this
    // class, so registration must happen before the first injection.
    single {
        (get<AmaliaModuleRegistry>().get(AmaliaVideoModernUiModule::class)
            ?: error("No module registered for ${AmaliaVideoModernUiModule::class}")) as AmaliaVideoModernUiModule
    }

    // A factory, so the settings are read from the singleton on every injection instead of being
    // held.
    factory<AmaliaVideoModernUiSettings> { get<AmaliaVideoModernUiModule>().settings }
}

private val viewModelModule: Module = module {
    // The config is not in the graph and must be passed as an injection parameter.
    viewModel { (config: AmaliaVideoPlayerFrameConfig) ->
        VideoPlayerFrameViewModel(
            authGate = get(),
            config = config,
            deviceIdProvider = get(),
            intentResolver = get(),
            stringProvider = get(),
            videoRepository = get(),
        )
    }
    // Like the player view model, this expects its intent as an injection parameter.
    viewModel { (intent: AmaliaVideoIntent) ->
        VideoRenderFrameViewModel(
            intent = intent,
            intentResolver = get()
        )
    }
}

internal val videoModernUiModules: List<Module> = listOf(amaliaModule, viewModelModule)
