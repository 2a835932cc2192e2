/*
 * Declares the Koin dependency graph for the podcast destination data layer and gathers it into
 * one list for loading. The registered podcast data module and its settings come from the module
 * registry. Mappers and the API client are singletons, while use cases and reporting handlers are
 * factories. Every constructor argument is resolved by type when first requested, so a definition
 * missing from all loaded modules only fails at that point, not when the modules are loaded.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.di

import org.koin.dsl.module

import nl.garnolin.mcdpg.amalia.destination.podcast.data.AmaliaDestinationPodcastDataModule
import nl.garnolin.mcdpg.amalia.destination.podcast.data.PodcastDestinationApi
import nl.garnolin.mcdpg.amalia.destination.podcast.data.PodcastDetailPagePagingSource
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationToggleBookmarkUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.CreateBookmarksFlowUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.FavouriteSeriesUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetDetailPageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetEpisodePageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page.AmaliaPodcastDestinationGetHomePageUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.AmaliaPodcastDestinationResetEpisodeProgressUseCase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.common.PodcastTileMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail.DetailEpisodeMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail.DetailHighlightMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail.DetailPageMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.home.PodcastSectionMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.AmaliaPodcastDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.crashlytics.PodcastDestinationCrashlyticsHandler
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork

/**
 * Keeps the lookup in the registry lazy, so the registry only needs to hold the podcast module
 * when something first asks for it.
 */
private val amaliaModule = module {
    single {
        // A missing registration makes this single throw an IllegalStateException the first time
        // it is resolved, instead of handing out null.
        get<AmaliaModuleRegistry>()
            .get<AmaliaDestinationPodcastDataModule>() ?: error("No module registered for ${AmaliaDestinationPodcastDataModule::class}")
    }

    // As a factory, this rereads settings from the cached module instance on each injection rather
    // than keeping its own copy.
    factory { get<AmaliaDestinationPodcastDataModule>().settings }
}

/**
 * Each mapper is created once and shared; the mappers that take get() arguments receive other
 * mappers or definitions matched purely by parameter type.
 */
private val mapperModule = module {
    single { PodcastTileMapper() }
    single { PodcastSectionMapper(get()) }
    single { DetailEpisodeMapper(get()) }
    single { DetailHighlightMapper() }
    single { DetailPageMapper(get(), get()) }
}

val dataModule = module {
    // The explicit type argument binds the definition to the nested Factory type that use cases
    // request through pagingSourceFactory.
    single<PodcastDetailPagePagingSource.Factory> {
        PodcastDetailPagePagingSource.Factory(api = get(), settings = get())
    }
    single {
        // The qualifier chooses one specific AmaliaHttpClient binding, so other clients of the
        // same type registered elsewhere are never injected here.
        val httpClient = get<AmaliaHttpClient>(
            qualifier = AmaliaKoinQualifierNetwork.mcWorldHttpClient,
        )
        PodcastDestinationApi(amaliaHttpClient = httpClient)
    }
    // A factory builds a fresh use case on every injection, so use cases hold no shared state
    // between callers.
    factory { AmaliaPodcastDestinationToggleBookmarkUsecase(podcastBookmarkProvider = get()) }
    // Several of these arguments, such as getInProgressItems and filterPodcasts, have no
    // definition in this list and must come from other loaded modules.
    factory {
        AmaliaPodcastDestinationGetDetailPageUseCase(
            dataSettings = get(),
            pagingSourceFactory = get(),
            getInProgressItems = get(),
            filterPodcasts = get(),
            detailPageMapper = get(),
            detailEpisodeMapper = get(),
            createBookmarksFlow = get(),
        )
    }
    factory { CreateBookmarksFlowUsecase(podcastBookmarkProvider = get()) }
    factory { AmaliaPodcastDestinationGetEpisodePageUseCase(podcastDestinationApi = get(), createBookmarksFlow = get()) }
    factory { AmaliaPodcastDestinationResetEpisodeProgressUseCase(get(), get()) }
    factory {
        AmaliaPodcastDestinationGetHomePageUseCase(
            filterPodcasts = get(),
            podcastDestinationApi = get(),
            podcastSectionMapper = get(),
            getInProgressItems = get(),
            getContinueListeningHistoryItems = get(),
            getFavouritesUseCase = get(),
            createBookmarksFlow = get(),
            podcastEpisodeRepository = get(),
        )
    }
    factory {
        FavouriteSeriesUseCase(
            getStateUseCase = get(),
            saveUseCase = get(),
            deleteUseCase = get(),
            messageHandler = get(),
        )
    }
}

private val reportingModule = module {
    factory { PodcastDestinationCrashlyticsHandler(crashlytics = get()) }
    factory { AmaliaPodcastDestinationReporting(get()) }
}

/**
 * Koin resolves definitions lazily, so the order of this list does not matter for lookups between
 * these modules.
 */
val podcastDestinationDataModules = listOf(
    amaliaModule,
    mapperModule,
    dataModule,
    reportingModule,
)
