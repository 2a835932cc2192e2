/*
 * Declares the Koin dependency graph for the video destination UI and returns it as a list of
 * modules built around one mountpoint. The ui module is fetched once from the module registry, and
 * its settings are derived from it. Page view models and the production overlay factory pull use
 * cases, tracking reducers, the favourites and push view models and qualified coroutine
 * dispatchers from the container. The navigation parsers are bound to the mountpoint passed in.
 * The whole list has to be loaded into a container before any of these types is requested, because
 * definitions here resolve types bound in sibling modules.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFeedbackUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoHomePageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoPlaylistPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoProductionPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.ui.ads.VideoDestinationOverlayAdPropertiesProviderFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.VideoBannerImageSizeResolver
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.NotFoundSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.SnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist.VideoPlaylistPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayViewModelFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show.VideoShowPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows.VideoShowsPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword.VideoKeywordPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment.VideoSegmentPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider.BannerImageProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.imageprovider.ScreenBannerImageProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRouteParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationLinkParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationNavActionParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationPageConfigParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bridges the module registry into Koin, so the rest of the graph can inject the ui module and its
 * settings directly.
 */
private val amaliaModule: Module = module {
    // As a single, the registry lookup runs once per container, on the first request. If the
    // registry holds nothing for this class, checkNotNull throws IllegalStateException naming the
    // class. Every definition that depends on the module then fails at creation instead of
    // receiving null.
    single<AmaliaDestinationVideoUiModule> {
        val module = get<AmaliaModuleRegistry>().get(AmaliaDestinationVideoUiModule::class)
        checkNotNull(module) { "No module registered for " + AmaliaDestinationVideoUiModule::class }
        module as AmaliaDestinationVideoUiModule
    }
    // This is a factory, so each injection reads settings from the cached module instance at that
    // moment and keeps no state of its own.
    factory<AmaliaDestinationVideoUiSettings> { get<AmaliaDestinationVideoUiModule>().settings }
}

private val viewModelFactoryModule: Module = module {
    // Builds a new overlay factory on each request. Dependencies are fetched into typed locals
    // first, which makes the positional argument order easy to check. Note that the io dispatcher
    // is passed before the media source factory, the reverse of the order in which they are
    // fetched.
    factory {
        val productionPageUseCase = get<AmaliaVideoProductionPageUseCase>()
        val trackingReducer = get<VideoDestinationInteractionTrackingReducer>()
        val adPropertiesProviderFactory = get<VideoDestinationOverlayAdPropertiesProviderFactory>()
        val trackingPropertiesProvider = get<VideoDestinationOverlayTrackingPropertiesProvider>()
        val favouritesViewModel = get<DefaultFavouritesViewModel>()
        val pushSubscriptionViewModel = get<DefaultPushSubscriptionViewModel>()
        val mediaSourceFactory = get<MyChannelsMediaSource.Factory>()
        // The qualifier picks the io dispatcher among CoroutineDispatcher bindings, just as the
        // main qualifier does in the home page definition. A bare type lookup would not say which
        // one is meant.
        val ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        ProductionOverlayViewModelFactory(
            productionPageUseCase,
            trackingReducer,
            adPropertiesProviderFactory,
            trackingPropertiesProvider,
            favouritesViewModel,
            pushSubscriptionViewModel,
            ioDispatcher,
            mediaSourceFactory,
        )
    }
}

/**
 * Page view models take their runtime arguments as Koin parameters, and the destructuring lambdas
 * read them by position. Callers must pass them in the same order and with the same types, for
 * example parametersOf(id, config) for the show page and not parametersOf(config, id).
 */
private val viewModelModule: Module = module {
    // Both of these are also requested by the home page definition and by the overlay factory.
    // Their own dependencies come from positional get() calls whose types are inferred from the
    // constructor parameters.
    viewModel { DefaultFavouritesViewModel(get(), get()) }
    viewModel { DefaultPushSubscriptionViewModel(get(), get(), get(), get()) }
    // The home page takes only the config parameter, and everything else comes from the container.
    // It receives the ui module as well as the settings derived from that module.
    viewModel { (config: AmaliaVideoPageConfig) ->
        val homePageUseCase = get<AmaliaVideoHomePageUseCase>()
        val settings = get<AmaliaDestinationVideoUiSettings>()
        val feedbackUseCase = get<AmaliaVideoFeedbackUseCase>()
        val trackingReducer = get<VideoDestinationInteractionTrackingReducer>()
        val favouritesViewModel = get<DefaultFavouritesViewModel>()
        val pushSubscriptionViewModel = get<DefaultPushSubscriptionViewModel>()
        val reporting = get<AmaliaVideoDestinationReporting>()
        val ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        val mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        VideoHomePageViewModel(
            config,
            feedbackUseCase,
            homePageUseCase,
            trackingReducer,
            ioDispatcher,
            mainDispatcher,
            favouritesViewModel,
            pushSubscriptionViewModel,
            reporting,
            get<AmaliaDestinationVideoUiModule>(),
            settings,
        )
    }
    // The show, segment and keyword pages use bare get() calls, so each argument's type comes from
    // the constructor parameter in that position.
    viewModel { (id: String, config: AmaliaVideoPageConfig) ->
        VideoShowPageViewModel(id, config, get(), get(), get(), get(), get(), get())
    }
    // The playlist page gets the id and config parameters, followed by its use case, reporting and
    // tracking reducer in the constructor's order.
    viewModel { (id: String, config: AmaliaVideoPageConfig) ->
        val playlistPageUseCase = get<AmaliaVideoPlaylistPageUseCase>()
        val trackingReducer = get<VideoDestinationInteractionTrackingReducer>()
        val reporting = get<AmaliaVideoDestinationReporting>()
        VideoPlaylistPageViewModel(id, config, playlistPageUseCase, reporting, trackingReducer)
    }
    viewModel { (config: AmaliaVideoPageConfig) ->
        VideoShowsPageViewModel(config, get(), get(), get())
    }
    viewModel { (id: String, config: AmaliaVideoPageConfig) ->
        VideoSegmentPageViewModel(id, config, get(), get(), get())
    }
    viewModel { (id: String, config: AmaliaVideoPageConfig) ->
        VideoKeywordPageViewModel(id, config, get(), get(), get())
    }
}

private val uiModule: Module = module {
    factory { VideoBannerImageSizeResolver() }
    // Binds the interface to the screen-based implementation, so consumers ask for
    // BannerImageProvider rather than the concrete class.
    factory<BannerImageProvider> { ScreenBannerImageProvider(get(), get()) }
}

private val snackbarModule: Module = module {
    factory { NotFoundSnackbarVisualsFactory(get()) }
    factory { SnackbarVisualsFactory(get(), get()) }
}

private val trackingModule: Module = module {
    factory { VideoDestinationInteractionTracking(get(), get()) }
    factory { VideoDestinationInteractionTrackingReducer(get()) }
    // Besides injected dependencies, this provider takes TrackerProperties read from properties in
    // the definition scope, as the ad provider factory does with AdTagProperties.
    factory { VideoDestinationOverlayTrackingPropertiesProvider(properties.TrackerProperties, get(), get()) }
}

private val adsModule: Module = module {
    factory { VideoDestinationOverlayAdPropertiesProviderFactory(properties.AdTagProperties, get()) }
}

/**
 * This is a function rather than a val, so each call builds a fresh module that closes over the
 * given mountpoint. The page config parser is a single within that module, so one instance tied to
 * the mountpoint serves the whole container.
 */
private fun navigationModule(mountpoint: MCDPGVideoMountpoint): Module = module {
    single { VideoDestinationPageConfigParser(mountpoint) }
    factory { VideoDestinationLinkParser(get(), get()) }
    factory { VideoDestinationNavActionParser() }
    factory { MCDPGVideoDestinationRouteParser(get(), get()) }
}

/**
 * Entry point for the destination. It returns every module defined here, with navigation built for
 * the given mountpoint. The modules must be loaded together, because view models resolve types
 * such as the settings, the tracking reducer and the dispatchers from their sibling modules or
 * from elsewhere in the container.
 */
public fun videoDestinationModules(mountpoint: MCDPGVideoMountpoint): List<Module> = listOf(
    amaliaModule,
    viewModelFactoryModule,
    viewModelModule,
    uiModule,
    snackbarModule,
    trackingModule,
    adsModule,
    navigationModule(mountpoint),
)
