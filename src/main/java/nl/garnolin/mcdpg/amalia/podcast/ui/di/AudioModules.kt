/*
 * Registers the podcast UI's dependency graph with Koin as three modules, none created at start,
 * so each definition is built only on first resolution. amaliaModule exposes the podcast UI module
 * held by AmaliaModuleRegistry and its settings. providersModule builds the providers, the tracker
 * and the single-embed view model factory. podcastPlaylistEmbedModule builds the playlist embed
 * view model and its mapper and tracking factory. Several definitions resolve types declared in a
 * sibling module, so the modules are meant to be loaded together through audioModules.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.di

import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaAudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistItemViewModelMapper
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistSubtitleProvider
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.PodcastPlaylistEmbedResolverTracking
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewModelFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The registry lookup is keyed by class, and its result is cast to AmaliaPodcastUiModule. If
 * nothing is registered under that key, the first resolution throws IllegalStateException with the
 * class in the message, not at startup.
 */
private val amaliaModule = module(createdAtStart = false) {
    single<AmaliaPodcastUiModule> {
        val r = get<AmaliaModuleRegistry>()
        @Suppress("UNCHECKED_CAST")
        (
            r[AmaliaPodcastUiModule::class]
                ?: error("No module registered for ${AmaliaPodcastUiModule::class}")
            ) as AmaliaPodcastUiModule
    }
    // As a factory over a single, each resolution reads settings again from the same module
    // instance.
    factory<AmaliaPodcastUiSettings> { get<AmaliaPodcastUiModule>().settings }
}

private val providersModule = module(createdAtStart = false) {
    // androidContext() throws unless Koin was started with an Android context.
    factory<AmaliaPodcastPlaylistSubtitleProvider> { AmaliaPodcastPlaylistSubtitleProvider(get(), androidContext()) }
    // The bookmark texts and images come from the settings of the installed bookmark module.
    factory<AmaliaPodcastBookmarkUiProvider> {
        // requireNotNull throws IllegalArgumentException when no AmaliaPodcastBookmarkModule is
        // registered, at the moment this provider is first requested.
        AmaliaPodcastBookmarkUiProvider(
            requireNotNull(get<AmaliaModuleRegistry>().get<AmaliaPodcastBookmarkModule>()).settings,
            get(),
        )
    }
    factory<AmaliaAudioUiInteractionTracker> { AmaliaAudioUiInteractionTracker(get(), get()) }
    factory<AmaliaPodcastSingleEmbedViewModelFactory> {
        // A new factory is built per request. The two dispatchers share one constructor shape and
        // are told apart only by their qualifiers, so swapping them would compile silently. The
        // player coordinator is passed directly instead of being resolved from the container.
        AmaliaPodcastSingleEmbedViewModelFactory(
            playerHistoryRepository = get(),
            podcastBookmarkProvider = get(),
            audioAuthGateStarter = get(),
            stringProvider = get(),
            sdkSettings = get(),
            themeModule = get(),
            podcastBookmarkUiProvider = get(),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            module = get(),
            ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            podcastEpisodeRepository = get(),
            podcastPlayableMapper = get(),
            playerCoordinator = MCDPGAudioPlayerCoordinator,
            playerHistoryKeyProvider = get(),
            playerControlTracking = get(),
            sessionIdFactory = get(),
            resolverTrackingReducerFactory = get(),
        )
    }
}

private val podcastPlaylistEmbedModule = module(createdAtStart = false) {
    factory<AmaliaPodcastPlaylistItemViewModelMapper> { AmaliaPodcastPlaylistItemViewModelMapper(get()) }
    // The playlist view model below receives this factory as its resolverTrackingFactory.
    factory<PodcastPlaylistEmbedResolverTracking.Factory> {
        PodcastPlaylistEmbedResolverTracking.Factory(
            resolverTrackingReducerFactory = get(),
            exceptionMapper = get(),
        )
    }
    factory<AmaliaPodcastPlaylistEmbedViewModel> {
        // Each request yields a fresh view model. itemMapper and resolverTrackingFactory come from
        // this module, and audioUiInteractionTracker comes from providersModule. The remaining
        // arguments must be supplied by whichever other modules Koin has loaded, or resolution
        // fails.
        AmaliaPodcastPlaylistEmbedViewModel(
            playlistRepository = get(),
            itemMapper = get(),
            stringProvider = get(),
            audioUiInteractionTracker = get(),
            audioAuthGateStarter = get(),
            ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            podcastIntentResolver = get(),
            playerHistoryRepository = get(),
            currentAudioPlayerProvider = get(),
            playerCoordinator = MCDPGAudioPlayerCoordinator,
            playerHistoryKeyProvider = get(),
            playerControlTracking = get(),
            resolverTrackingFactory = get(),
            sessionIdFactory = get(),
        )
    }
}

/** Koin modules of the podcast UI. */
val audioModules = listOf(providersModule, podcastPlaylistEmbedModule, amaliaModule)
