/*
 * Builds AmaliaPodcastSingleEmbedViewModel instances for a given media id from one set of
 * repositories, providers, dispatchers, player coordinator and tracking helpers held by the
 * factory. Each create call passes those dependencies through unchanged, with two exceptions. It
 * asks sessionIdFactory for a new session id on every call, and it reads the feature provider from
 * the UI module at that moment.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule

/**
 * mainDispatcher and ioDispatcher share the type CoroutineDispatcher, so the compiler won't catch
 * them swapped when this factory is built. create passes each by name to the matching view model
 * parameter.
 */
internal class AmaliaPodcastSingleEmbedViewModelFactory(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val stringProvider: StringProvider,
    private val sdkSettings: AmaliaSdkSettings,
    private val themeModule: AmaliaThemeModule,
    private val podcastBookmarkUiProvider: AmaliaPodcastBookmarkUiProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val module: AmaliaPodcastUiModule,
    private val ioDispatcher: CoroutineDispatcher,
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val podcastPlayableMapper: AmaliaPodcastPlayableMapper,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory
) {
    /**
     * mcId becomes the view model's mediaId. Calling create twice with the same id gives two view
     * models with separate session ids that still share every other dependency, e.g. the same
     * playerCoordinator and repositories.
     */
    public fun create(mcId: String): AmaliaPodcastSingleEmbedViewModel {
        return AmaliaPodcastSingleEmbedViewModel(
            mediaId = mcId,
            sessionId = sessionIdFactory.new(),
            playerHistoryRepository = playerHistoryRepository,
            podcastEpisodeRepository = podcastEpisodeRepository,
            podcastPlayableMapper = podcastPlayableMapper,
            podcastBookmarkProvider = podcastBookmarkProvider,
            audioAuthGateStarter = audioAuthGateStarter,
            stringProvider = stringProvider,
            sdkSettings = sdkSettings,
            themeModule = themeModule,
            featureProvider = module.featureProvider,
            podcastBookmarkUiProvider = podcastBookmarkUiProvider,
            mainDispatcher = mainDispatcher,
            ioDispatcher = ioDispatcher,
            playerCoordinator = playerCoordinator,
            playerHistoryKeyProvider = playerHistoryKeyProvider,
            playerControlTracking = playerControlTracking,
            resolverTrackingReducerFactory = resolverTrackingReducerFactory
        )
    }
}
