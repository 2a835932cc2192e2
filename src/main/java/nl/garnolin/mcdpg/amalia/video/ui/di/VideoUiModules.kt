/*
 * Koin definitions for the video UI layer, grouped into five modules and exported as one list.
 * Most definitions build on the registered AmaliaVideoUiModule: settings come from it, and fonts
 * come from those settings. The recommendations view model gets its main and IO dispatchers
 * through qualifiers.
 */
package nl.garnolin.mcdpg.amalia.video.ui.di

import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiSettings
import nl.garnolin.mcdpg.amalia.video.ui.auth.VideoAuthGateStarter
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import nl.garnolin.mcdpg.amalia.video.ui.view.recommendations.RecommendationsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaVideoUiModule> {
        // Resolution fails with an error if no AmaliaVideoUiModule is registered; as a single, the
        // registry lookup runs only once.
        get<AmaliaModuleRegistry>().get(AmaliaVideoUiModule::class)
            ?: error("No module registered for ${AmaliaVideoUiModule::class}")
    }

    // A factory, so the settings are read from the module again on each injection.
    factory<AmaliaVideoUiSettings> {
        get<AmaliaVideoUiModule>().settings
    }
}

private val fontModule = module {
    // The fonts are taken from the settings once, when the provider is first created.
    single<AmaliaVideoUiFontsProvider> {
        AmaliaVideoUiFontsProvider(fonts = get<AmaliaVideoUiSettings>().fonts)
    }
}

private val trackingModule = module {
    single<VideoUiInteractionTracking> {
        VideoUiInteractionTracking(
            dispatcher = get(),
            trackingEventBuilderFactory = get()
        )
    }
}

private val authModule = module {
    // A factory, so each request resolves the auth core module again.
    factory<VideoAuthGateStarter> {
        // The auth core module lives in the shared Amalia Koin context, not in this scope
        val authCoreModule = AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<AmaliaAuthCoreModule>()

        VideoAuthGateStarter(
            authProvider = authCoreModule.authProvider,
            monitor = get()
        )
    }
}

private val viewModelModule = module {
    // Each request builds a new view model; the qualifiers pick two different CoroutineDispatcher
    // bindings.
    factory {
        RecommendationsViewModel(
            recommendationsRepository = get(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}

val videoUiModules: List<Module> = listOf(
    amaliaModule,
    fontModule,
    trackingModule,
    authModule,
    viewModelModule
)
