/*
 * Registers the Koin definitions for the video destination UI. The shared UI module instance is
 * looked up once from the module registry, and the settings are read from it. Page view models are
 * built fresh on each request from caller-supplied parameters plus collaborators resolved by type.
 * The navigation definitions are built around the given mountpoint. videoDestinationModules hands
 * all six modules to the caller in one list, because definitions in one module resolve types
 * registered in the others.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.di

import properties.AdTagProperties
import properties.TrackerProperties
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiSettings
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationType
import nl.garnolin.mcdpg.amalia.destination.video.ui.ads.VideoDestinationOverlayAdPropertiesProviderFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.NotFoundSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.SnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home.VideoHomePageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist.VideoPlaylistPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayRefreshScheduler
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show.VideoShowPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows.VideoShowsPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.keyword.VideoKeywordPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment.VideoSegmentPageViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.MCDPGVideoDestinationRouteParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationLinkParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.navigation.VideoDestinationPageConfigParser
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTracking
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.dsl.module

/**
 * The UI module is a single, so every consumer shares one instance. It is resolved lazily on first
 * request, so a missing registration only fails at that point, not when the modules load.
 */
private val amaliaModule = module {
    single<AmaliaDestinationVideoUiModule> {
        val module = get<AmaliaModuleRegistry>().get(AmaliaDestinationVideoUiModule::class)
        // If the registry returns null, this throws IllegalStateException naming the missing
        // class, instead of handing a null to every dependent definition.
        checkNotNull(module) { "No module registered for ${AmaliaDestinationVideoUiModule::class}" }
        // The cast throws ClassCastException if the registry holds an object of another type under
        // this key.
        module as AmaliaDestinationVideoUiModule
    }
    // This is a factory, so each resolution reads settings from the shared module at that moment;
    // nothing is cached here.
    factory<AmaliaDestinationVideoUiSettings> {
        get<AmaliaDestinationVideoUiModule>().settings
    }
}

/**
 * Every definition here is a factory, so each get returns a new instance. The favourites and push
 * subscription view models are factories too, so each page view model gets its own copies rather
 * than shared ones.
 */
private val viewModelModule = module {
    factory<DefaultFavouritesViewModel> {
        DefaultFavouritesViewModel(
            favouritesUseCase = get(),
            trackingReducer = get(),
        )
    }
    factory<DefaultPushSubscriptionViewModel> {
        DefaultPushSubscriptionViewModel(
            messageHandler = get(),
            pushProvider = get(),
            reporting = get(),
            trackingReducer = get(),
        )
    }
    // The page config comes from parametersOf at the call site; a caller that resolves this
    // without it gets a Koin parameter error. The two dispatchers are told apart only by their
    // qualifiers.
    factory<VideoHomePageViewModel> { (pageConfig: AmaliaVideoPageConfig) ->
        VideoHomePageViewModel(
            pageConfig = pageConfig,
            getHomeUseCase = get(),
            module = get(),
            moduleSettings = get(),
            feedbackUseCase = get(),
            trackingReducer = get(),
            favouriteViewModel = get(),
            pushSubscriptionViewModel = get(),
            videoReporting = get(),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }

    // Parameters are destructured by position, so callers must pass the show id first and the page
    // config second. Passing them in the other order fails when Koin casts the values.
    factory<VideoShowPageViewModel> { (showId: String, pageConfig: AmaliaVideoPageConfig) ->
        VideoShowPageViewModel(
            showId = showId,
            pageConfig = pageConfig,
            favouriteViewModel = get(),
            pushSubscriptionViewModel = get(),
            showPageUseCase = get(),
            trackingReducer = get(),
            videoReporting = get(),
            uiSettings = get(),
        )
    }

    factory<VideoPlaylistPageViewModel> { (playlistId: String, pageConfig: AmaliaVideoPageConfig) ->
        VideoPlaylistPageViewModel(
            playlistId = playlistId,
            pageConfig = pageConfig,
            playlistUseCase = get(),
            trackingReducer = get(),
            videoReporting = get(),
        )
    }

    // Same positional order: production id first, then page config. The id is only used as the
    // initial value.
    factory<ProductionOverlayViewModel> { (initialProductionId: String, pageConfig: AmaliaVideoPageConfig) ->
        ProductionOverlayViewModel(
            pageConfig = pageConfig,
            productionPageUseCase = get(),
            trackingReducer = get(),
            trackingPropertiesProvider = get(),
            favouritesViewModel = get(),
            pushSubscriptionViewModal = get(),
            adProperties = run {
                // The explicit type on the val is what tells get() to resolve the shared UI module
                // single. Its ad provider is called once, when this view model is built.
                val uiModule: AmaliaDestinationVideoUiModule = get()
                uiModule.adPropertiesProvider()
            },
            adPropertiesProvider = get<VideoDestinationOverlayAdPropertiesProviderFactory>().create(),
            refreshScheduler = ProductionOverlayRefreshScheduler(),
            initialProductionId = initialProductionId,
        )
    }

    // The shows page takes only a page config parameter.
    factory<VideoShowsPageViewModel> { (pageConfig: AmaliaVideoPageConfig) ->
        VideoShowsPageViewModel(
            pageConfig = pageConfig,
            getShowsUseCase = get(),
            trackingReducer = get(),
            videoReporting = get(),
        )
    }

    // Segment id first, then page config, matched by position like the other tagged pages.
    factory<VideoSegmentPageViewModel> { (segmentId: String, pageConfig: AmaliaVideoPageConfig) ->
        VideoSegmentPageViewModel(
            segmentId = segmentId,
            pageConfig = pageConfig,
            segmentPageUseCase = get(),
            trackingReducer = get(),
            videoReporting = get(),
        )
    }

    // Keyword id first, then page config.
    factory<VideoKeywordPageViewModel> { (keywordId: String, pageConfig: AmaliaVideoPageConfig) ->
        VideoKeywordPageViewModel(
            keywordId = keywordId,
            pageConfig = pageConfig,
            keywordPageUseCase = get(),
            trackingReducer = get(),
            videoReporting = get(),
        )
    }
}

/**
 * SnackbarVisualsFactory resolves the NotFoundSnackbarVisualsFactory defined just above as one of
 * its collaborators.
 */
private val snackbarModule = module {
    factory<NotFoundSnackbarVisualsFactory> {
        NotFoundSnackbarVisualsFactory(
            stringProvider = get(),
        )
    }
    factory<SnackbarVisualsFactory> {
        SnackbarVisualsFactory(
            visualsFactory = get(),
            notFoundVisualsFactory = get(),
        )
    }
}

private val trackingModule = module {
    factory<VideoDestinationInteractionTracking> {
        VideoDestinationInteractionTracking(
            dispatcher = get(),
            trackingEventBuilderFactory = get(),
        )
    }
    factory<VideoDestinationInteractionTrackingReducer> {
        VideoDestinationInteractionTrackingReducer(
            interactionTracker = get(),
        )
    }
    factory<VideoDestinationOverlayTrackingPropertiesProvider> {
        VideoDestinationOverlayTrackingPropertiesProvider(
            trackerProperties = TrackerProperties,
            monitor = get(),
            sdkSettings = get(),
        )
    }
}

private val adsModule = module {
    factory<VideoDestinationOverlayAdPropertiesProviderFactory> {
        VideoDestinationOverlayAdPropertiesProviderFactory(
            adTagProperties = AdTagProperties,
            module = get(),
        )
    }
}

/**
 * This is a function, so each call builds a new module that captures the given mountpoint. Within
 * one Koin application, the single config parser fixes that mountpoint for every parser resolved
 * there.
 */
private fun navigationModule(mountpoint: MCDPGVideoDestinationType) = module {
    single<VideoDestinationPageConfigParser> {
        VideoDestinationPageConfigParser(
            mountpoint = mountpoint,
        )
    }
    // The link and route parsers are factories. They are rebuilt on each request but share the
    // single page config parser.
    factory<VideoDestinationLinkParser> {
        VideoDestinationLinkParser(
            module = get(),
            pageConfigParser = get(),
        )
    }
    factory<MCDPGVideoDestinationRouteParser> {
        MCDPGVideoDestinationRouteParser(
            configParser = get(),
            linkParser = get(),
        )
    }
}

/**
 * The private module vals are created once and reused across calls; only the navigation module is
 * rebuilt for each mountpoint passed in.
 */
fun videoDestinationModules(mountpoint: MCDPGVideoDestinationType) =
    listOf(
        amaliaModule,
        viewModelModule,
        snackbarModule,
        trackingModule,
        adsModule,
        navigationModule(mountpoint),
    )
