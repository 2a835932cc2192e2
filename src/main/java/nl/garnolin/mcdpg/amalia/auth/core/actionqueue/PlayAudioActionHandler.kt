/*
 * Starts audio playback for three kinds of queued auth actions: article audio, podcast and radio.
 * Each public handler returns at once and does its work in a GlobalScope coroutine on the IO
 * dispatcher, so the caller neither waits for it nor can cancel it. Article and podcast actions
 * first resolve a playable, through the repository plus mapper or through the intent resolver, and
 * report load and any failure to the resolver tracking. Radio actions already carry their
 * playable. Every successful path ends in play, which switches to the main dispatcher to get,
 * start and dispose the player.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioMapper
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioRepository
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolver
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Handles audio actions.
 */
internal class PlayAudioActionHandler(
    private val podcastIntentResolver: AmaliaPodcastIntentResolver,
    private val articleAudioRepository: ArticleAudioRepository,
    private val articleAudioMapper: ArticleAudioMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val resolverTracking: PlayAudioActionResolverTracking
) {

    /**
     * Call this to play the audio in order to make sure the player is initiated on the main thread.
     *
     * @param playable The audio to play.
     * @param startPosition Defines from where in the audio to start playing.
     */
    private suspend fun play(playable: AmaliaAudioPlayable, startPosition: AmaliaAudioPlayerStartPosition) {
        // The player is fetched, started and disposed inside one main-dispatcher block, and the IO
        // coroutine suspends here until that block finishes.
        withContext(mainDispatcher) {
            val playableResolver = playerCoordinator.getPlayer(playable)
            playableResolver.play(startPosition)
            playableResolver.dispose()
        }
    }

    /**
     * Handling of [AmaliaAuthAction.PlayArticleAudio].
     */
    fun handleArticleAudio(action: AmaliaAuthAction.PlayArticleAudio) {
        // The launched job is not kept, so a second call for the same article starts a second,
        // independent fetch.
        GlobalScope.launch(ioDispatcher) {
            // Load is reported before the network fetch, so tracking records an init even when the
            // fetch then fails.
            resolverTracking.onLoad(action)
            val metadata = action.articleAudioMetadata
            val audioFile = when (val result = articleAudioRepository.fetchArticleAudioItem(metadata.publicationId)) {
                is AmaliaResult.Success -> articleAudioMapper.itemToPlayable(
                    metadata = metadata,
                    audioItem = result.value,
                    trackingParameters = action.trackingParameters
                )
                is AmaliaResult.Failure -> {
                    // On failure the error is tracked and audioFile becomes null, so nothing is
                    // played.
                    resolverTracking.onError(result.e, action)
                    null
                }
            }
            // Article audio always starts from the beginning, while podcast and radio use Resume.
            audioFile?.let { play(it, AmaliaAudioPlayerStartPosition.Beginning) }
        }
    }

    /**
     * Handling of [AmaliaAuthAction.PlayPodcast].
     */
    fun handlePodcast(action: AmaliaAuthAction.PlayPodcast) {
        val playIntent = action.intent
        GlobalScope.launch(ioDispatcher) {
            resolverTracking.onLoad(playIntent)
            // A Failure result carries an exception that is passed to tracking unchanged.
            val intentResolverResult = podcastIntentResolver.resolve(playIntent)
            val audioFile = when (intentResolverResult) {
                is AmaliaPodcastIntentResolveResult.Failure -> {
                    resolverTracking.onError(intentResolverResult.exception, playIntent)
                    null
                }
                is AmaliaPodcastIntentResolveResult.Success -> intentResolverResult.playable
            }
            audioFile?.let { play(it, AmaliaAudioPlayerStartPosition.Resume) }
        }
    }

    /**
     * Handling of [AmaliaAuthAction.PlayRadio].
     */
    fun handleRadio(action: AmaliaAuthAction.PlayRadio) {
        // Radio needs no resolution step, so there is no failure branch: load is tracked and
        // playback starts right away.
        GlobalScope.launch(ioDispatcher) {
            val playable = action.playable
            resolverTracking.onLoad(playable)
            play(playable, AmaliaAudioPlayerStartPosition.Resume)
        }
    }
}
