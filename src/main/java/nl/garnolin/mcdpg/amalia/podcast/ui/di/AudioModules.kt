package nl.garnolin.mcdpg.amalia.podcast.ui.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistItemViewModelMapper
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistSubtitleProvider
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.PodcastPlaylistEmbedViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.PodcastPlaylistSlug
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.PodcastPlaylistItemMapper
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.PodcastPlaylistEmbedResolverTracking
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewModelFactory
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.PodcastSingleEmbedViewModel
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * With createdAtStart = false nothing here is built at startup, so missing bindings only surface
 * on the first get.
 */
private val amaliaModule = module(createdAtStart = false) {
    // Built once per Koin instance. It fails with an error if no AmaliaPodcastUiModule is in the
    // registry when first requested.
    single<AmaliaPodcastUiModule> {
        val r = get<AmaliaModuleRegistry>()
        // The registry lookup is cast without a check, so an entry of the wrong type under this
        // key fails with a ClassCastException on first resolution.
        @Suppress("UNCHECKED_CAST")
        (
            r[AmaliaPodcastUiModule::class]
                ?: error("No module registered for ${AmaliaPodcastUiModule::class}")
            ) as AmaliaPodcastUiModule
    }
    // Settings are read from the single module on every injection. Each consumer gets whatever
    // settings object the module holds at that moment.
    factory<AmaliaPodcastUiSettings> { get<AmaliaPodcastUiModule>().settings }
}

private val providersModule = module(createdAtStart = false) {
    factory<AmaliaPodcastPlaylistSubtitleProvider> { AmaliaPodcastPlaylistSubtitleProvider(get(), androidContext()) }
    factory<AmaliaPodcastSingleEmbedViewModelFactory> {
        // Main and IO dispatchers share a type and differ only by qualifier. Swapping the
        // qualifiers moves work to the other dispatcher.
        AmaliaPodcastSingleEmbedViewModelFactory(
            playerHistoryRepository = get(),
            mcdpgPodcastBookmarkProvider = get(),
            startAudioAuthFlow = get(),
            stringProvider = get(),
            amaliaSettings = get(),
            amaliaPodcastUiSettings = get(),
            amaliaPodcastBookmarkUiProvider = get(),
            podcastEpisodeRepository = get(),
            podcastPlayableMapper = get(),
            audioPlayerCoordinator = MCDPGAudioPlayerCoordinator,
            trackingController = get(),
            trackingPropertiesFactory = get(),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            playerHistoryKeyProvider = get(),
            sessionIdProvider = get(),
            resolverTrackingReducerFactory = get(),
        )
    }
}

private val podcastPlaylistEmbedModule = module(createdAtStart = false) {
    factory<PodcastPlaylistItemMapper> { PodcastPlaylistItemMapper(get(), get()) }
    factory<AmaliaPodcastPlaylistItemViewModelMapper> { AmaliaPodcastPlaylistItemViewModelMapper(get()) }
    factory<PodcastPlaylistEmbedResolverTracking.Factory> {
        PodcastPlaylistEmbedResolverTracking.Factory(
            providerFactory = get(),
            reducerFactory = get(),
            networkExceptionMapper = get(),
        )
    }
    factory<AmaliaPodcastPlaylistEmbedViewModel> {
        AmaliaPodcastPlaylistEmbedViewModel(
            repository = get(),
            amaliaPodcastPlaylistItemViewModelMapper = get(),
            stringProvider = get(),
            trackingController = get(),
            startAudioAuthFlow = get(),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            podcastIntentResolver = get(),
            playerHistoryRepository = get(),
            currentAudioPlayerProvider = get(),
            audioPlayerCoordinator = MCDPGAudioPlayerCoordinator,
            playerHistoryKeyProvider = get(),
            audioPlayerTrackingController = get(),
            trackingReducerFactory = get(),
            sessionIdProvider = get(),
        )
    }
}

/**
 * Factories give a new view model per request. Its lifetime belongs to the caller.
 */
private val viewModelModule = module(createdAtStart = false) {
    // The caller must pass a String slug in parametersOf. Without one, resolution fails.
    factory { parameters ->
        PodcastSingleEmbedViewModel(
            podcastSlug = parameters.get<String>(),
            amaliaPodcastUiSettings = get(),
            settings = get(),
            startAudioAuthFlow = get(),
            trackingController = get(),
            playerHistoryKeyProvider = get(),
            playerHistoryRepository = get(),
            mcdpgPodcastBookmarkProvider = get(),
            podcastPlayableMapper = get(),
            podcastEpisodeRepository = get(),
            sdkToken = get(),
            stringProvider = get(),
            trackingPropertiesFactory = get(),
            trackingStateReducerFactory = get(),
            audioPlayerCoordinator = MCDPGAudioPlayerCoordinator,
        )
    }
    // The first injection parameter is destructured as PodcastPlaylistSlug, so callers must pass
    // it first and with that type.
    factory { (slug: PodcastPlaylistSlug) ->
        PodcastPlaylistEmbedViewModel(
            slug = slug,
            startAudioAuthFlow = get(),
            playbackQueueController = get(),
            trackingController = get(),
            currentAudioPlayerProvider = get(),
            trackingManager = get(),
            amaliaPodcastPlaylistItemViewModelMapper = get(),
            podcastPlaylistRepository = get(),
            podcastIntentResolver = get(),
            resolverTrackingFactory = get(),
            sessionIdProvider = get(),
            stringProvider = get(),
            audioPlayerCoordinator = MCDPGAudioPlayerCoordinator,
        )
    }
}

/** Koin modules of the podcast UI. */
val audioModules = listOf(providersModule, podcastPlaylistEmbedModule, viewModelModule, amaliaModule)
