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

private val amaliaModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e
    // Looks up the AmaliaDestinationVideoDataModule in AmaliaModuleRegistry. If nothing is
    // registered for that class, error() throws IllegalStateException with the class name in its
    // message.
    val moduleFactory = xi.d_2(
        vi.a_2(
            rootScope.a(),
            AmaliaDestinationVideoDataModule::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val registered = (scope.b(AmaliaModuleRegistry::class, null, null) as AmaliaModuleRegistry)
                    .get(AmaliaDestinationVideoDataModule::class)
                    ?: error("No module registered for ${AmaliaDestinationVideoDataModule::class}")
                // The registry entry must really be an AmaliaDestinationVideoDataModule, or this
                // cast throws ClassCastException.
                registered as AmaliaDestinationVideoDataModule
            },
            vi.d_2.Singleton,
            emptyList(),
        )
    )
    module.f(moduleFactory)
    // Singletons are prepared for eager creation when the module is created at start
    if (module.e()) {
        module.i(moduleFactory)
    }
    vi.e_2(module, moduleFactory)

    // Settings are read from the registered module's settings property, so there is no separate
    // registration of AmaliaDestinationVideoDataSettings in these modules. A missing module fails
    // here with the error above.
    val settingsFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaDestinationVideoDataSettings::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                (scope.b(AmaliaDestinationVideoDataModule::class, null, null) as AmaliaDestinationVideoDataModule).settings
            },
            vi.d_2.Factory,
            emptyList(),
        )
    )
    module.f(settingsFactory)
    vi.e_2(module, settingsFactory)
}, 1, null)

private val mapperModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e
    val kind = vi.d_2.Factory

    // VideoLinkMapper takes no dependencies, but the tag, tile, component, section and widget
    // mappers all ask for it. Changing its constructor touches every one of them.
    val linkMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoLinkMapper::class,
            null,
            { _: Ei.a_2, _: Bi.a_2 -> VideoLinkMapper() },
            kind,
            emptyList(),
        )
    )
    module.f(linkMapperFactory)
    vi.e_2(module, linkMapperFactory)

    val metaMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoMetaMapper::class,
            null,
            { _: Ei.a_2, _: Bi.a_2 -> VideoMetaMapper() },
            kind,
            emptyList(),
        )
    )
    module.f(metaMapperFactory)
    vi.e_2(module, metaMapperFactory)

    val tagMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoTagMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoTagMapper(scope.b(VideoLinkMapper::class, null, null) as VideoLinkMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(tagMapperFactory)
    vi.e_2(module, tagMapperFactory)

    val tileMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoTileMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoTileMapper(scope.b(VideoLinkMapper::class, null, null) as VideoLinkMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(tileMapperFactory)
    vi.e_2(module, tileMapperFactory)

    val componentMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoComponentMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoComponentMapper(scope.b(VideoLinkMapper::class, null, null) as VideoLinkMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(componentMapperFactory)
    vi.e_2(module, componentMapperFactory)

    // VideoSectionMapper needs VideoLoadableListSourceFactory, which is declared in dataModule,
    // not here. dataModule in turn needs VideoTileMapper from this module, so each module depends
    // on the other.
    val sectionMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoSectionMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val linkMapper = scope.b(VideoLinkMapper::class, null, null) as VideoLinkMapper
                val sourceFactory = scope.b(VideoLoadableListSourceFactory::class, null, null) as VideoLoadableListSourceFactory
                val tileMapper = scope.b(VideoTileMapper::class, null, null) as VideoTileMapper
                // The constructor order (source factory, link mapper, tile mapper) differs from
                // the lookup order above.
                VideoSectionMapper(sourceFactory, linkMapper, tileMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(sectionMapperFactory)
    vi.e_2(module, sectionMapperFactory)

    val widgetMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoWidgetMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val componentMapper = scope.b(VideoComponentMapper::class, null, null) as VideoComponentMapper
                val linkMapper = scope.b(VideoLinkMapper::class, null, null) as VideoLinkMapper
                val sectionMapper = scope.b(VideoSectionMapper::class, null, null) as VideoSectionMapper
                val tagMapper = scope.b(VideoTagMapper::class, null, null) as VideoTagMapper
                // The constructor order is component, section, link, tag, not the order of the
                // lookups.
                VideoWidgetMapper(componentMapper, sectionMapper, linkMapper, tagMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(widgetMapperFactory)
    vi.e_2(module, widgetMapperFactory)

    val pageMapperFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoPageMapper::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val metaMapper = scope.b(VideoMetaMapper::class, null, null) as VideoMetaMapper
                val widgetMapper = scope.b(VideoWidgetMapper::class, null, null) as VideoWidgetMapper
                val tagMapper = scope.b(VideoTagMapper::class, null, null) as VideoTagMapper
                // The constructor takes the widget mapper first, then meta, then tag.
                VideoPageMapper(widgetMapper, metaMapper, tagMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(pageMapperFactory)
    vi.e_2(module, pageMapperFactory)
}, 1, null)

private val httpModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e
    val kind = vi.d_2.Singleton

    // Takes the Json registered under AmaliaKoinQualifierNetwork.apiLenientJson rather than an
    // unqualified Json.
    val providerFactory = xi.d_2(
        vi.a_2(
            rootScope.a(),
            VideoDestinationHttpClientProvider::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoDestinationHttpClientProvider(
                    json = scope.b(Json::class, AmaliaKoinQualifierNetwork.apiLenientJson, null) as Json,
                    myChannelsBrandHeaderInterceptor = scope.b(MyChannelsBrandHeaderInterceptor::class, null, null) as MyChannelsBrandHeaderInterceptor,
                    environmentProvider = scope.b(EnvironmentProvider::class, null, null) as EnvironmentProvider,
                    ktorClientFactory = scope.b(AmaliaKtorClientFactory::class, null, null) as AmaliaKtorClientFactory,
                    sdkSettings = scope.b(AmaliaSdkSettings::class, null, null) as AmaliaSdkSettings,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(providerFactory)
    if (module.e()) {
        module.i(providerFactory)
    }
    vi.e_2(module, providerFactory)

    // This qualifier is also used by the VideoDestinationApi lookup in dataModule. Renaming or
    // dropping it on one side breaks that lookup.
    val mcVideosHttpClient = AmaliaKoinQualifierVideoDestinationData.mcVideosHttpClient
    // The client comes from the provider's httpClient property, so it depends on the provider
    // entry declared just above.
    val httpClientFactory = xi.d_2(
        vi.a_2(
            rootScope.a(),
            AmaliaHttpClient::class,
            mcVideosHttpClient,
            { scope: Ei.a_2, _: Bi.a_2 ->
                (scope.b(VideoDestinationHttpClientProvider::class, null, null) as VideoDestinationHttpClientProvider).httpClient
            },
            kind,
            emptyList(),
        )
    )
    module.f(httpClientFactory)
    if (module.e()) {
        module.i(httpClientFactory)
    }
    vi.e_2(module, httpClientFactory)
}, 1, null)

/**
 * Everything here depends on other modules: the qualified AmaliaHttpClient from httpModule, the
 * settings from amaliaModule, and VideoTileMapper from mapperModule.
 */
private val dataModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e
    val kind = vi.d_2.Factory

    val apiFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoDestinationApi::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoDestinationApi(
                    settings = scope.b(AmaliaDestinationVideoDataSettings::class, null, null) as AmaliaDestinationVideoDataSettings,
                    amaliaHttpClient = scope.b(
                        AmaliaHttpClient::class,
                        AmaliaKoinQualifierVideoDestinationData.mcVideosHttpClient,
                        null,
                    ) as AmaliaHttpClient,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(apiFactory)
    vi.e_2(module, apiFactory)

    // This source factory is also what VideoSectionMapper in mapperModule asks for.
    val sourceFactoryFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoLoadableListSourceFactory::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoLoadableListSourceFactory(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(AmaliaDestinationVideoDataSettings::class, null, null) as AmaliaDestinationVideoDataSettings,
                    scope.b(VideoTileMapper::class, null, null) as VideoTileMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(sourceFactoryFactory)
    vi.e_2(module, sourceFactoryFactory)
}, 1, null)

private val reportingModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e
    val kind = vi.d_2.Factory

    val crashlyticsHandlerFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            VideoDestinationCrashlyticsHandler::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                VideoDestinationCrashlyticsHandler(
                    amaliaCrashlytics = scope.b(AmaliaCrashlytics::class, null, null) as AmaliaCrashlytics
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(crashlyticsHandlerFactory)
    vi.e_2(module, crashlyticsHandlerFactory)

    // Wraps the VideoDestinationCrashlyticsHandler declared just above, which in turn needs an
    // AmaliaCrashlytics from outside this list.
    val reportingFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoDestinationReporting::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoDestinationReporting(
                    scope.b(VideoDestinationCrashlyticsHandler::class, null, null) as VideoDestinationCrashlyticsHandler
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(reportingFactory)
    vi.e_2(module, reportingFactory)
}, 1, null)

private val useCaseModule: zi.a_2 = Fi.c_2.b(false, { module: zi.a_2 ->
    val rootScope = Di.c_2.e

    // The feedback use case is the one Singleton in this module. The shared Factory kind below is
    // assigned only after this entry.
    val feedbackFactory = xi.d_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoFeedbackUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoFeedbackUseCase(
                    scope.b(AmaliaCacheDataStore::class, null, null) as AmaliaCacheDataStore,
                    scope.b(AmaliaOneTimeUseCase::class, null, null) as AmaliaOneTimeUseCase,
                )
            },
            vi.d_2.Singleton,
            emptyList(),
        )
    )
    module.f(feedbackFactory)
    if (module.e()) {
        module.i(feedbackFactory)
    }
    vi.e_2(module, feedbackFactory)

    // Every entry from here on uses the Factory kind.
    val kind = vi.d_2.Factory

    val favouritesFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoFavouritesUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val deleteFavourite = scope.b(DeleteFavouriteUseCase::class, null, null) as DeleteFavouriteUseCase
                val getFavouriteState = scope.b(GetFavouriteStateUseCase::class, null, null) as GetFavouriteStateUseCase
                val saveFavourite = scope.b(SaveFavouriteUseCase::class, null, null) as SaveFavouriteUseCase
                val messageHandler = scope.b(MCDPGPlatformMessageHandler::class, null, null) as MCDPGPlatformMessageHandler
                // The arguments are passed as get-state, save, delete, handler, which differs from
                // the lookup order. The favourite use cases and MCDPGPlatformMessageHandler must
                // be registered outside this list.
                AmaliaVideoFavouritesUseCase(getFavouriteState, saveFavourite, deleteFavourite, messageHandler)
            },
            kind,
            emptyList(),
        )
    )
    module.f(favouritesFactory)
    vi.e_2(module, favouritesFactory)

    val homePageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoHomePageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                val getFavourites = scope.b(GetFavouritesUseCase::class, null, null) as GetFavouritesUseCase
                val api = scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi
                val pageMapper = scope.b(VideoPageMapper::class, null, null) as VideoPageMapper
                // The api comes first in the constructor, even though it is looked up second.
                // GetFavouritesUseCase comes from outside this list.
                AmaliaVideoHomePageUseCase(api, getFavourites, pageMapper)
            },
            kind,
            emptyList(),
        )
    )
    module.f(homePageFactory)
    vi.e_2(module, homePageFactory)

    // The playlist, production, keyword, show, shows and segment page use cases all take the same
    // two dependencies, VideoDestinationApi and VideoPageMapper, in that order.
    val playlistPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoPlaylistPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoPlaylistPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(playlistPageFactory)
    vi.e_2(module, playlistPageFactory)

    val productionPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoProductionPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoProductionPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(productionPageFactory)
    vi.e_2(module, productionPageFactory)

    val keywordPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoKeywordPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoKeywordPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(keywordPageFactory)
    vi.e_2(module, keywordPageFactory)

    val showPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoShowPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoShowPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(showPageFactory)
    vi.e_2(module, showPageFactory)

    val showsPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoShowsPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoShowsPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(showsPageFactory)
    vi.e_2(module, showsPageFactory)

    val segmentPageFactory = xi.a_2(
        vi.a_2(
            rootScope.a(),
            AmaliaVideoSegmentPageUseCase::class,
            null,
            { scope: Ei.a_2, _: Bi.a_2 ->
                AmaliaVideoSegmentPageUseCase(
                    scope.b(VideoDestinationApi::class, null, null) as VideoDestinationApi,
                    scope.b(VideoPageMapper::class, null, null) as VideoPageMapper,
                )
            },
            kind,
            emptyList(),
        )
    )
    module.f(segmentPageFactory)
    vi.e_2(module, segmentPageFactory)
}, 1, null)

/**
 * Load these modules together. mapperModule and dataModule need each other's types, dataModule
 * needs the qualified client from httpModule, and useCaseModule needs both mappers and the api.
 * Leaving one out leaves lookups in the others without a declaration.
 */
val videoDestinationDataModules: List<zi.a_2> = listOf(
    amaliaModule,
    mapperModule,
    reportingModule,
    useCaseModule,
    httpModule,
    dataModule,
)
