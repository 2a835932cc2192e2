/*
 * Resolves an article's audio by publication id and starts it playing from the beginning. handle
 * creates a fresh session id and tracking parameters, then on the IO dispatcher reports init,
 * fetches the audio item and, on success, maps it together with the metadata into a playable. A
 * failed fetch is reported to both resolver tracking and the monitor instead. Playback switches to
 * the main dispatcher, asks the coordinator for a player, starts it and disposes it.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.player.playhandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.audio.article.domain.model.ArticleAudioItem
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioMapper
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioRepository
import nl.garnolin.mcdpg.amalia.audio.article.data.tracking.AmaliaArticleAudioResolverTracking
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class PlayQueueHandlerArticleAudio(
    private val articleAudioRepository: ArticleAudioRepository,
    private val monitor: Monitor,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val mapper: ArticleAudioMapper,
    private val resolverTrackingFactory: AmaliaArticleAudioResolverTracking.Factory,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun handle(
        metadata: MCDPGArticleAudioMetadata,
        startingMethod: AmaliaAudioTrackingParameters.StartingMethod,
        playerPlaybackMode: MCDPGAudioPlayerPlaybackMode
    ) {
        // Each call gets a new session id, so every handled request is tracked as its own session.
        val sessionId = sessionIdFactory.`new`()
        val trackingParameters = AmaliaAudioTrackingParameters(
            sessionId,
            startingMethod,
            playerPlaybackMode
        )
        // The same parameters later go to the mapper, so the resolver events and the playable
        // carry one session id.
        val tracking = resolverTrackingFactory.create(trackingParameters)

        withContext(ioDispatcher) {
            // Init is reported before the fetch, so every error event follows an init event for
            // the same publication id.
            tracking.onInit(metadata.publicationId)
            when (val result = articleAudioRepository.fetchArticleAudioItem(metadata.publicationId)) {
                is AmaliaResult.Success -> play(metadata, result.value, trackingParameters)
                is AmaliaResult.Failure -> {
                    // The failure is not rethrown; handle returns normally and nothing is played.
                    tracking.onError(result.e)
                    monitor.sendException(result.e)
                }
            }
        }
    }

    private suspend fun play(metadata: MCDPGArticleAudioMetadata, item: ArticleAudioItem, trackingParameters: AmaliaAudioTrackingParameters) {
        play(mapper.itemToPlayable(metadata, item, trackingParameters))
    }

    private suspend fun play(playable: AmaliaAudioPlayable) {
        // Player calls run on the main dispatcher, nested inside handle's IO context, so handle
        // suspends until play has been issued.
        withContext(mainDispatcher) {
            playerCoordinator.getPlayer(playable).apply {
                play(AmaliaAudioPlayerStartPosition.Beginning)
                // dispose is called straight after play on the same player the coordinator
                // returned; this class keeps no reference to it.
                dispose()
            }
        }
    }
}
