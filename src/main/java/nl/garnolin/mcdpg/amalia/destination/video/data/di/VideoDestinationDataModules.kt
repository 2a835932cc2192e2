/*
 * Declares the Koin dependency graph for the video destination data layer and exposes it as one
 * list of modules. The registered data module provides the settings, which the API reads together
 * with an HTTP client built by a shared provider. The API, mappers and list-source factory then
 * feed the page use cases. Definitions reach across modules; for example, the section mapper needs
 * the list-source factory from the data module, so the modules only resolve when loaded together.
 * Registry, JSON, Crashlytics, cache and favourites dependencies must come from modules outside
 * this list.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.di

import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataModule
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataSettings
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoComponentMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoLinkMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoMetaMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoPageMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoSectionMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoTagMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoTileMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoWidgetMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationHttpClientProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.paging.VideoLoadableListSourceFactory
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.crashlytics.VideoDestinationCrashlyticsHandler
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFavouritesUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFeedbackUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoHomePageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoKeywordPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoPlaylistPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoProductionPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoSegmentPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoShowPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoShowsPageUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouritesUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule: Module = module {
    single {
        // Looks up the instance registered for this class in the registry. If nothing is
        // registered, error throws an IllegalStateException when this definition is first
        // resolved, not when the module loads.
        val registered = get<AmaliaModuleRegistry>().get(AmaliaDestinationVideoDataModule::class)
            ?: error("No module registered for ${AmaliaDestinationVideoDataModule::class}")
        // The registry result is cast unchecked, so an entry of another type fails here with a
        // ClassCastException. Because this is a single, the lookup runs at most once per Koin
        // container.
        registered as AmaliaDestinationVideoDataModule
    }

    // This is a factory, so each get reads the settings property again, but always from the same
    // single module instance above.
    factory<AmaliaDestinationVideoDataSettings> { get<AmaliaDestinationVideoDataModule>().settings }
}

private val mapperModule: Module = module {
    // Every mapper here is a factory, so each get builds a new graph. For example, one
    // VideoPageMapper resolves a link mapper directly inside the widget mapper and again inside
    // the tag, tile, component and section mappers, and none of these instances are shared.
    factory { VideoLinkMapper() }
    factory { VideoMetaMapper() }
    factory { VideoTagMapper(get<VideoLinkMapper>()) }
    factory { VideoTileMapper(get<VideoLinkMapper>()) }
    factory { VideoComponentMapper(get<VideoLinkMapper>()) }

    factory {
        val linkMapper = get<VideoLinkMapper>()
        // VideoLoadableListSourceFactory is declared in dataModule, so resolving this mapper fails
        // unless that module is loaded as well.
        val sourceFactory = get<VideoLoadableListSourceFactory>()
        val tileMapper = get<VideoTileMapper>()
        // The arguments are positional and follow the constructor order, not the order of the
        // lookups above. The lookups are independent, so their order has no effect.
        VideoSectionMapper(sourceFactory, linkMapper, tileMapper)
    }

    factory {
        val componentMapper = get<VideoComponentMapper>()
        val linkMapper = get<VideoLinkMapper>()
        val sectionMapper = get<VideoSectionMapper>()
        val tagMapper = get<VideoTagMapper>()
        VideoWidgetMapper(componentMapper, sectionMapper, linkMapper, tagMapper)
    }

    factory {
        val metaMapper = get<VideoMetaMapper>()
        val widgetMapper = get<VideoWidgetMapper>()
        val tagMapper = get<VideoTagMapper>()
        VideoPageMapper(widgetMapper, metaMapper, tagMapper)
    }
}

private val httpModule: Module = module {
    single {
        // This is a single, so every client handed out below comes from one provider per
        // container. It parses with the lenient JSON instance published by the network layer under
        // its qualifier.
        VideoDestinationHttpClientProvider(
            myChannelsJson = get<Json>(AmaliaKoinQualifierNetwork.apiLenientJson),
            myChannelsBrandHeaderInterceptor = get<MyChannelsBrandHeaderInterceptor>(),
            environmentProvider = get<EnvironmentProvider>(),
            ktorClientFactory = get<AmaliaKtorClientFactory>(),
            sdkSettings = get<AmaliaSdkSettings>(),
        )
    }

    // This qualifier is also used by the VideoDestinationApi lookup in dataModule. Renaming or
    // dropping it on one side breaks that lookup.
    // The client comes from the provider's httpClient property, so it depends on the provider
    // entry declared just above.
    single<AmaliaHttpClient>(AmaliaKoinQualifierVideoDestinationData.mcVideosHttpClient) {
        // The property is read once, when the single is first resolved, and that client is then
        // reused for every API instance.
        get<VideoDestinationHttpClientProvider>().httpClient
    }
}

private val dataModule: Module = module {
    factory {
        // A new API is built on each get, but every instance shares the one qualified client and
        // the single module's settings.
        VideoDestinationApi(
            dataSettings = get<AmaliaDestinationVideoDataSettings>(),
            client = get<AmaliaHttpClient>(AmaliaKoinQualifierVideoDestinationData.mcVideosHttpClient),
        )
    }

    factory {
        // The tile mapper comes from mapperModule, and the section mapper in turn depends on this
        // factory. The chain runs in one direction only, so it has no cycle.
        VideoLoadableListSourceFactory(
            get<VideoDestinationApi>(),
            get<AmaliaDestinationVideoDataSettings>(),
            get<VideoTileMapper>(),
        )
    }
}

private val reportingModule: Module = module {
    // AmaliaCrashlytics has to be provided by a module outside this list.
    factory { VideoDestinationCrashlyticsHandler(amaliaCrashlytics = get<AmaliaCrashlytics>()) }

    // A new reporting object and a new handler are created on each resolution.
    factory { AmaliaVideoDestinationReporting(get<VideoDestinationCrashlyticsHandler>()) }
}

private val useCaseModule: Module = module {
    // The feedback use case is the one Singleton in this module; every entry after it is a
    // factory.
    single { AmaliaVideoFeedbackUseCase(get<AmaliaCacheDataStore>(), get<AmaliaOneTimeUseCase>()) }

    factory {
        // The three favourites use cases and the message handler all come from modules outside
        // this list.
        val deleteFavourite = get<DeleteFavouriteUseCase>()
        val getFavouriteState = get<GetFavouriteStateUseCase>()
        val saveFavourite = get<SaveFavouriteUseCase>()
        val messageHandler = get<MCDPGPlatformMessageHandler>()
        AmaliaVideoFavouritesUseCase(getFavouriteState, saveFavourite, deleteFavourite, messageHandler)
    }

    factory {
        // Only the home page also receives the stored favourites, alongside the API and page
        // mapper that the other page use cases get.
        val getFavourites = get<GetFavouritesUseCase>()
        val api = get<VideoDestinationApi>()
        val pageMapper = get<VideoPageMapper>()
        AmaliaVideoHomePageUseCase(api, getFavourites, pageMapper)
    }

    // Each page use case below resolves its own API instance and a new page-mapper graph. They
    // share only the single HTTP client.
    factory { AmaliaVideoPlaylistPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
    factory { AmaliaVideoProductionPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
    factory { AmaliaVideoKeywordPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
    factory { AmaliaVideoShowPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
    factory { AmaliaVideoShowsPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
    factory { AmaliaVideoSegmentPageUseCase(get<VideoDestinationApi>(), get<VideoPageMapper>()) }
}

/**
 * This list is the only public symbol in the file. Koin resolves definitions lazily at get time,
 * so the list order does not gate any lookup, but all six modules must be loaded together.
 */
val videoDestinationDataModules: List<Module> = listOf(
    amaliaModule,
    mapperModule,
    reportingModule,
    useCaseModule,
    httpModule,
    dataModule,
)
