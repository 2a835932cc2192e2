/*
 * Declares the Koin dependency graph for the car media UI and exposes it as one list of modules.
 * The AmaliaCarUiModule instance is fetched once from the AmaliaModuleRegistry, and its settings
 * are derived from it. Stateful collaborators (connection state, tracking, item factories, titles)
 * are singletons shared by everything that injects them. Routers, controllers and session
 * delegates are factories, so each resolution builds a fresh object graph. Koin resolves
 * definitions lazily at get time, so the order of modules in the list does not constrain
 * dependencies.
 */
package nl.garnolin.mcdpg.amalia.car.ui.di

import org.koin.core.module.Module
import org.koin.dsl.module
import androidx.car.app.connection.CarConnection
import nl.garnolin.mcdpg.amalia.car.ui.AmaliaCarUiModule
import nl.garnolin.mcdpg.amalia.car.ui.browser.CarLibraryRootFactory
import nl.garnolin.mcdpg.amalia.car.ui.browser.CarMediaSessionCallbackDelegate
import nl.garnolin.mcdpg.amalia.car.ui.controller.HomeController
import nl.garnolin.mcdpg.amalia.car.ui.controller.NewEpisodesController
import nl.garnolin.mcdpg.amalia.car.ui.controller.PodcastDetailController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RadioController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RecentlyPlayedController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RootController
import nl.garnolin.mcdpg.amalia.car.ui.controller.SearchController
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarDateHelper
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.CarMediaItemFactory
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.ErrorMediaItemFactory
import nl.garnolin.mcdpg.amalia.car.ui.playbackpermission.PlaybackPermissionHandler
import nl.garnolin.mcdpg.amalia.car.ui.player.AmaliaCarPlaybackPreparer
import nl.garnolin.mcdpg.amalia.car.ui.player.CarMediaSourceFactory
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouter
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouterTitles
import nl.garnolin.mcdpg.amalia.car.ui.router.CarUriFactory
import nl.garnolin.mcdpg.amalia.car.ui.state.CarConnectionStateRepository
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarInteractionTracker
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarMediaResolverTracking
import nl.garnolin.mcdpg.amalia.car.ui.tracking.CarTracking
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.di.AmaliaKoinQualifierUtilPlatform
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase

/**
 * Bridges the module registry into Koin so other definitions can inject AmaliaCarUiModule
 * directly.
 */
private val amaliaModule = module {
    single {
        val registry = get<AmaliaModuleRegistry>()
        val module = registry.get(AmaliaCarUiModule::class)
        // Fails fast with IllegalStateException on first injection if nothing is registered for
        // the class; the cast then throws ClassCastException if the registered entry is of another
        // type.
        checkNotNull(module) { "No module registered for ${AmaliaCarUiModule::class}" } as AmaliaCarUiModule
    }
    // A factory reads the settings property from the shared module on every injection rather than
    // caching one value.
    factory { get<AmaliaCarUiModule>().settings }
}

private val carStateModule = module {
    // CarConnection from the Android for Cars library takes a Context, resolved here from the
    // graph; each injection creates a new instance.
    factory { CarConnection(get()) }
    single {
        // Kept as a single so every consumer observes the same connection state, tied to the
        // qualified app-process lifecycle owner.
        CarConnectionStateRepository(
            lifecycleOwner = get(AmaliaKoinQualifierUtilPlatform.appProcessLifecyleOwner),
            connectivity = get(),
            crashlytics = get(),
        )
    }
    // createdAtStart makes Koin build this handler eagerly when the modules load; no definition in
    // this file injects it, so eager creation is what makes it run.
    single(createdAtStart = true) {
        PlaybackPermissionHandler(
            carConnectionStateRepository = get(),
            playbackbackPermissionStateHolder = get(),
            mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
}

private val carUtilsModule = module {
    factory { CarDateHelper(context = get()) }
}

private val trackingModule = module {
    // One tracker instance is shared by all car tracking consumers.
    single { CarInteractionTracker(dispatcher = get(), trackingEventBuilderFactory = get()) }

    single {
        CarTracking(
            carConnectionStateRepository = get(),
            playerTrackingSceneProvider = get(),
            tracker = get(),
            titles = get(),
            mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }

    single { CarMediaResolverTracking(resolverTrackingReducerFactory = get()) }
}

private val carFactoriesModule = module {
    factory {
        // Each preparer resolves its own SearchController, because that controller is declared as
        // a factory.
        AmaliaCarPlaybackPreparer(
            carTracking = get(),
            searchController = get(),
            carMediaSourceFactory = get(),
            podcastIntentResolver = get(),
            mediaItemMapper = get(),
            carMediaResolverTracking = get(),
        )
    }

    factory {
        // The injected CarRouter is a factory, so each delegate gets its own router and its own
        // set of controllers.
        CarMediaSessionCallbackDelegate(
            router = get(),
            rootFactory = get(),
            playbackPreparer = get(),
        )
    }

    factory { CarUriFactory() }

    factory { CarRouteFactory() }

    factory { CarLibraryRootFactory(packageValidator = get()) }

    single {
        // A single factory is shared by every controller, so its history and title collaborators
        // are resolved only once.
        CarMediaItemFactory(
            stringProvider = get(),
            carRouteFactory = get(),
            carDateHelper = get(),
            resourceProvider = get(),
            carRouterTitles = get(),
            playerHistoryRepository = get(),
            playerHistoryKeyProvider = get(),
        )
    }

    single { ErrorMediaItemFactory(stringProvider = get(), resourceProvider = get()) }

    single {
        CarMediaSourceFactory(
            radioRepository = get(),
            carUriFactory = get(),
            radioStationMediaMapper = get(),
            sessionIdProvider = get(),
        )
    }
}

private val carControllersModule = module {
    factory {
        RootController(
            stringProvider = get(),
            carMediaItemFactory = get(),
            carUiModule = get(),
        )
    }

    factory {
        HomeController(
            stringProvider = get(),
            carRepository = get(),
            carMediaItemFactory = get(),
        )
    }

    factory {
        NewEpisodesController(
            carRepository = get(),
            carMediaItemFactory = get(),
        )
    }

    factory {
        PodcastDetailController(
            carRepository = get(),
            carMediaItemFactory = get(),
        )
    }

    factory {
        RecentlyPlayedController(
            getContinueListeningMediaUseCase = get(),
            amaliaFilterPodcastsUseCase = FilterPodcastsUseCase(),
            carMediaItemFactory = get(),
        )
    }

    factory {
        RadioController(
            radioRepository = get(),
            carMediaItemFactory = get(),
        )
    }

    factory {
        SearchController(
            searchUsecase = get(),
            carRouteFactory = get(),
            carTracking = get(),
        )
    }
}

private val carRouterModule = module {
    // A single, so every consumer that resolves CarRouterTitles sees the same instance.
    single { CarRouterTitles() }

    factory {
        // Every controller passed in is a factory, so each router builds a fresh controller graph;
        // SearchController is not part of the router.
        CarRouter(
            root = get(),
            home = get(),
            newEpisodes = get(),
            podcastDetail = get(),
            recentlyPlayed = get(),
            radio = get(),
            errorMediaItemFactory = get(),
            carUriFactory = get(),
        )
    }
}

/**
 * Collaborators such as stringProvider or radioRepository are not declared in these modules, so
 * the Koin setup must also load modules that provide them, or resolution fails on the first get
 * that needs them.
 */
public val carModules: List<Module> = listOf(
    amaliaModule,
    carStateModule,
    trackingModule,
    carUtilsModule,
    carFactoriesModule,
    carControllersModule,
    carRouterModule,
)
