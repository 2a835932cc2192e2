/*
 * Starts automatic playback of a podcast episode from a podcast id and reports failures along the
 * way. The podcast id is turned into an episode id by the repository, then into a playable by the
 * intent resolver. Playback authorisation is checked next, and the playable is handed to a player
 * from the coordinator. The call chain is handle, playMcId, resolve, canAutoPlay and play. Lookup,
 * resolve and auth failures are reported to the monitor or the tracking reducer and end the chain
 * without throwing, and handle returns nothing either way. Work runs on the io dispatcher, except
 * the player calls, which switch to the main dispatcher.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.autoplay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

public class PodcastAutoPlayHandler internal constructor(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val authCoreModule: AmaliaAuthCoreModule,
    private val monitor: Monitor,
    private val trackingPropertiesProviderFactory: AmaliaPodcastPlayerTrackingPropertiesProvider.Factory,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val podcastIntentResolver: AmaliaPodcastIntentResolver,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val mainDispatcher: CoroutineDispatcher, // PRECONDITION: Is Main
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Read once at construction, so every auth check goes through this same provider instance.
     */
    private val authProvider: MCDPGAuthProvider = authCoreModule.authProvider
    /**
     * Created once per handler and shared by every handle call, each of which calls onInit on it
     * again.
     */
    private val trackingPropertiesProvider = trackingPropertiesProviderFactory.create(
        AmaliaPodcastPlayerTrackingPropertiesProvider.Type.Player,
    )

    /**
     * An auth failure is reported and then treated like NotAllowed, so an auth error never escapes
     * handle; only Allowed yields true.
     */
    private suspend fun canAutoPlay(mcId: String): Boolean {
        val content = MCDPGAudioAuthContent.Podcast(contentId = mcId)
        return when (val result = authProvider.checkPlaybackAuthorisation(content)) {
            MCDPGAuthProviderResponse.Success.Allowed -> true
            MCDPGAuthProviderResponse.Success.NotAllowed -> false
            is MCDPGAuthProviderResponse.Failure -> {
                monitor.sendException(exception = result.exception)
                false
            }
        }
    }

    private suspend fun play(playable: AmaliaAudioPlayable) {
        // Player access happens on the main dispatcher, even though handle runs the rest of the
        // chain on io.
        withContext(mainDispatcher) {
            // The cast throws ClassCastException if the coordinator returns any other player type.
            val player = playerCoordinator.getPlayer(playable) as AmaliaAudioPlayer
            player.play()
            // Dispose is called on the same reference right after play, inside the same
            // main-dispatcher block.
            player.dispose()
        }
    }

    private suspend fun playMcId(mcId: String) {
        // A fresh session id is made for each auto-played episode, so each episode gets separate
        // tracking.
        val sessionId = sessionIdFactory.new()
        val resolveIntent = AmaliaPodcastIntent(
            mcId = mcId,
            audioTrackingParameters = AmaliaAudioTrackingParameters(
                sessionId,
                AmaliaAudioTrackingParameters.StartingMethod.AutoPlayNext,
                MCDPGAudioPlayerPlaybackMode.Default,
            ),
        )
        // A failed resolve ends here, so the auth provider is only asked about episodes that
        // resolved.
        val playable = resolve(resolveIntent) ?: return
        log("Auto playing: $playable")
        if (canAutoPlay(mcId = mcId)) {
            // Only the Allowed case plays the resolved URL unchanged.
            play(playable = playable)
        } else {
            // Not authorised: play a placeholder sound instead of the episode
            play(
                playable = playable.copy(
                    url = "https://cdn.freesound.org/previews/76/76365_7977-lq.mp3",
                ),
            )
        }
    }

    private suspend fun resolve(intent: AmaliaPodcastIntent): AmaliaAudioPlayable? {
        val resolverTrackingReducer = resolverTrackingReducerFactory.create(
            mediaId = intent.mcId,
            trackingParameters = intent.audioTrackingParameters,
            playbackType = PlaybackType.Audio.Podcast,
        ).also {
            // The reducer is initialised before resolving, so a failure reported below has an
            // initialised reducer to go to.
            it.onInitPlayer()
        }
        return when (val result = podcastIntentResolver.resolve(intent = intent)) {
            is AmaliaPodcastIntentResolveResult.Failure -> {
                // This failure goes only to the tracking reducer and not to the monitor, and the
                // null return stops playback.
                resolverTrackingReducer.onAmaliaException(amaliaException = result.exception)
                null
            }

            is AmaliaPodcastIntentResolveResult.Success -> {
                result.playable
            }
        }
    }

    public suspend fun handle(podcastId: String) {
        withContext(ioDispatcher) {
            // Tracking is initialised with the podcast id before the lookup, so it runs even when
            // the lookup fails.
            trackingPropertiesProvider.onInit(mcId = podcastId)
            when (val result = podcastEpisodeRepository.getPodcastEpisodeId(podcastMediaSourceId = podcastId)) {
                is AmaliaResult.Success -> {
                    playMcId(mcId = result.value)
                }

                is AmaliaResult.Failure -> {
                    // On a lookup failure nothing is played and handle returns normally.
                    monitor.sendException(exception = result.e)
                }
            }
        }
    }
}
