/*
 * Drives the article audio embed from construction to disposal. Construction starts fetching the
 * clip. On success, the state turns Ready with the time left after any saved progress, and the
 * clip goes to the shared player coordinator. That player's state is then mirrored into state and
 * written to the play history. play goes through the auth gate, pause goes straight to the player,
 * retryFetch drops the player and fetches again, and dispose ends all work. State writes run on
 * the main dispatcher, while network and history access run on the IO dispatcher.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.player

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioMapper
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioRepository
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.data.tracking.AmaliaArticleAudioResolverTracking
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioPlaybackState
import nl.garnolin.mcdpg.amalia.audio.article.ui.model.MCDPGArticleAudioState
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The audio of one article: fetches its clip, hands it to the shared audio player (behind the auth
 * gate on play) and reports what the embed shows in [state]; progress is kept in the play history.
 */
class MCDPGArticleAudioPlayer internal constructor(
    private val metadata: MCDPGArticleAudioMetadata,
    private val repository: ArticleAudioRepository,
    private val mapper: ArticleAudioMapper,
    private val sessionIdProvider: AmaliaPlayerModernSessionIdProvider,
    private val resolverTrackingFactory: AmaliaArticleAudioResolverTracking.Factory,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val authGateStarter: AudioAuthGateStarter,
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Once dispose
     * cancels this scope, later launches never run, so fetch and play do nothing after disposal.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)
    /**
     * Computed once from the publication id; the same key is used for reading the saved position
     * and for every later history write.
     */
    private val historyKey = playerHistoryKeyProvider.getKeyArticle(metadata.publicationId)
    /**
     * Starts as Loading, so collectors never see an empty state before the first fetch result.
     */
    private val mutableState = MutableStateFlow<MCDPGArticleAudioState>(MCDPGArticleAudioState.Loading)
    /**
     * Stays null until a fetch succeeds, so play and pause do nothing while loading or after an
     * error.
     */
    private var player: AmaliaAudioPlayer? = null

    val state: StateFlow<MCDPGArticleAudioState> = mutableState

    /**
     * Must stay after the property initializers above: they run in declaration order, so fetch
     * would otherwise meet uninitialized fields.
     */
    init {
        fetch()
    }

    private fun fetch() {
        // Reset here, so a retry shows Loading again before the new result arrives.
        mutableState.value = MCDPGArticleAudioState.Loading
        scope.launch {
            // A new session id on every fetch, so each retry is tracked as its own session.
            val trackingParameters = AmaliaAudioTrackingParameters(
                sessionIdProvider.new(),
                AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                MCDPGAudioPlayerPlaybackMode.ArticleAudioEmbed,
            )
            val tracking = resolverTrackingFactory.create(trackingParameters)
            // Tracking start and the network fetch both run on the IO dispatcher; the result comes
            // back to the main dispatcher.
            val result = withContext(ioDispatcher) {
                tracking.onInit(metadata.publicationId)
                repository.fetchArticleAudioItem(metadata.publicationId)
            }
            when (result) {
                is AmaliaResult.Failure -> {
                    // A failure reports the exception to tracking and exposes it in the Error
                    // state, from which retryFetch can start again.
                    tracking.onError(result.e)
                    mutableState.value = MCDPGArticleAudioState.Error(result.e)
                }
                is AmaliaResult.Success -> {
                    // The saved position shortens the first Ready value: a 300000 ms clip saved at
                    // 120000 ms shows 180000 ms left while paused.
                    val savedPosition = withContext(ioDispatcher) { playerHistoryRepository.getSavedProgressPosition(historyKey) }
                    mutableState.value = ready(MCDPGArticleAudioPlaybackState.Paused, result.value.durationMs - savedPosition)
                    // The player only exists from here on, so play calls made before this point
                    // are ignored.
                    observe(playerCoordinator.getPlayer(mapper.itemToPlayable(metadata, result.value, trackingParameters)))
                }
            }
        }
    }

    private fun observe(player: AmaliaAudioPlayer) {
        // Stored, so that play, pause, retryFetch and dispose can reach this player.
        this.player = player
        scope.launch {
            player.stateFlow.collect { playerState ->
                val playbackState = playerState.playbackState
                // Emissions without progress, or with progress that is not finite, are skipped
                // through return@collect, so the last Ready state stays visible.
                val progress = (playbackState as? AmaliaProgressState)?.progress as? AmaliaProgress.Finite ?: return@collect
                // Buffering counts as playing when playWhenReady is set, so the embed keeps
                // showing Playing while playback only waits for data.
                val isPlaying = playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing ||
                    (playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering && playbackState.playWhenReady)
                // Time left is duration minus position; e.g. 600000 − 150000 gives 450000 ms.
                mutableState.value = ready(
                    if (isPlaying) MCDPGArticleAudioPlaybackState.Playing else MCDPGArticleAudioPlaybackState.Paused,
                    progress.duration - progress.position,
                )
                // Each emission with finite progress writes to the history. collect does not take
                // the next player state until this write finishes.
                withContext(ioDispatcher) {
                    // A Completed state marks the item as done instead of storing a position.
                    if (playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed) {
                        playerHistoryRepository.markHasBeenCompleted(historyKey)
                    } else {
                        playerHistoryRepository.setProgress(historyKey, progress.position, progress.duration)
                    }
                }
            }
        }
    }

    /**
     * Clamps negative values to zero, e.g. a saved position past the clip's duration.
     */
    private fun ready(playbackState: MCDPGArticleAudioPlaybackState, remainingMillis: Long) =
        MCDPGArticleAudioState.Ready(playbackState, AmaliaAccessibleDuration(remainingMillis.coerceAtLeast(0).milliseconds))

    /**
     * Does nothing until a player exists. The gate call runs in scope, so dispose cancels it, and
     * its trailing lambda does nothing.
     */
    fun play() {
        val player = player ?: return
        scope.launch { authGateStarter.playAudioContent(player) {} }
    }

    /**
     * Pauses directly, without the auth gate, and does nothing when there is no player.
     */
    fun pause() {
        player?.pause()
    }

    /**
     * Disposes the current player before fetching again, so a successful retry observes a fresh
     * player from the coordinator.
     */
    fun retryFetch() {
        player?.dispose()
        player = null
        fetch()
    }

    /**
     * The scope is cancelled first, stopping any fetch or collection in progress before the player
     * is disposed and cleared.
     */
    fun dispose() {
        scope.cancel()
        player?.dispose()
        player = null
    }
}
