/*
 * Drives a single podcast episode embed: it loads the episode by id, shows its metadata, bookmark
 * status and saved progress, and then mirrors an audio player's state into one `StateFlow` of view
 * state. Loading starts on construction. On success, the mapped playable, tracking reducer and
 * player come from injected collaborators, and a coroutine collects the player's state into view
 * state through `onStateChange`. Play, seekbar and bookmark callbacks from the view act on the
 * current player and episode, and each writes its visible result back through `mutableViewState`.
 * Call `dispose` when the view goes away; it cancels all work and releases the player.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.AmaliaSeekbarListener
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiFeature
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Acts as the seekbar listener for the embed, so seekbar drags reach `onSeeking`, `onSeekingStart`
 * and `onSeekingStop` directly.
 */
internal class AmaliaPodcastSingleEmbedViewModel(
    private val mediaId: String,
    private val sessionId: String,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val podcastPlayableMapper: AmaliaPodcastPlayableMapper,
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val stringProvider: StringProvider,
    private val sdkSettings: AmaliaSdkSettings,
    private val themeModule: AmaliaThemeModule,
    private val featureProvider: () -> Set<AmaliaPodcastUiFeature>,
    private val podcastBookmarkUiProvider: AmaliaPodcastBookmarkUiProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
) : AmaliaSeekbarListener {

    /**
     * Every coroutine of this view model runs in this scope, so cancelling it in `dispose` stops
     * fetching, state collection and any pending bookmark or tracking work together.
     */
    private val scope = CoroutineScope(context = mainDispatcher)

    /**
     * Starts with only the premium icon and the live label text; title, progress, bookmark and
     * playback fields are filled in later by the fetch and by player updates.
     */
    private val mutableViewState = MutableStateFlow(
        AmaliaPodcastSingleEmbedViewState(
            premiumIndicator = themeModule.theme.icons.premium,
            liveIndicatorText = stringProvider.getString(StringKey.Media.Playback.Live),
        ),
    )
    val viewState: StateFlow<AmaliaPodcastSingleEmbedViewState> = mutableViewState.asStateFlow()

    /**
     * Set only when a fetch succeeds; the bookmark actions do nothing while it is null.
     */
    private var episode: MyChannelsPodcastEpisode? = null
    /**
     * The coroutine collecting the current player's `stateFlow`; it is replaced together with
     * `player` so that only one player feeds the view state.
     */
    private var observePlayerStateJob: Job? = null
    private var player: AmaliaAudioPlayer? = null
    /**
     * True between seek start and seek stop, so player progress does not move the thumb away from
     * the user's finger.
     */
    private var isTrackingSeekbar = false

    init {
        scope.launch {
            fetchPodcast()
        }
    }

    fun dispose() {
        // After this, no new `launch` on `scope` will run, so `disposePlayer` must be called here
        // directly instead of in a coroutine.
        scope.cancel(message = "ViewModel disposed")
        disposePlayer()
    }

    fun onPlayPausePressed() {
        scope.launch(mainDispatcher) {
            // The choice follows the displayed state, which is set from the player's `Playing`
            // state in `onStateChange`. While the player is buffering or seeking, `isPlaying` is
            // false, so a press starts playback rather than pausing.
            if (viewState.value.isPlaying) {
                player?.pause()
                notifyControlClicked(control = Control.Pause)
            } else {
                // If no player exists yet, for example after a failed initial fetch,
                // `startPlaying` fetches the episode again first.
                startPlaying()
            }
        }
    }

    internal fun togglePodcastBookmark() {
        // A null bookmark state means the bookmark UI is hidden, either because the feature is off
        // or because the fetch failed, so the toggle is ignored.
        val bookmarkState = viewState.value.bookmarkState ?: return
        if (bookmarkState.isBookmarked) {
            removePodcastBookmark()
        } else {
            addPodcastBookmark()
        }
    }

    /**
     * Updates only the displayed thumb position and time; the player is not touched until
     * `onSeekingStop`.
     */
    override fun onSeeking(progress: Long) {
        mutableViewState.update { state ->
            state.copy(
                seekbar = state.seekbar.copy(
                    progress = progress.toFloat(),
                ),
                timePositionMillis = progress,
            )
        }
    }

    override fun onSeekingStart() {
        scope.launch(mainDispatcher) {
            // Blocks `handleProgress` so that player updates do not override the dragged position.
            isTrackingSeekbar = true
            notifyControlClicked(control = Control.SeekStart)
        }
    }

    override fun onSeekingStop(progress: Long) {
        scope.launch(mainDispatcher) {
            // The seek is issued before the flag is cleared, so progress updates from the old
            // position are still blocked until the seek has been requested.
            player?.seek(positionMillis = progress)
            isTrackingSeekbar = false
            notifyControlClicked(control = Control.SeekRelease)
        }
    }

    private fun addPodcastBookmark() {
        scope.launch(mainDispatcher) {
            // The bookmark icon and text switch only when the provider reports success, so a
            // failed add leaves the shown state unchanged.
            episode?.let { episode ->
                if (
                    podcastBookmarkProvider.addEpisode(
                        episode = episode.podcastEpisode,
                        origin = MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Embed,
                    )
                ) {
                    showBookmarkStatus(true)
                }
            }
        }
    }

    private fun disposePlayer() {
        // The observer is cancelled before the player is disposed, so no state from a disposed
        // player reaches the view.
        observePlayerStateJob?.cancel(message = "Player disposed")
        observePlayerStateJob = null
        player?.dispose()
        player = null
    }

    /**
     * The buffered fraction is scaled to milliseconds so that it shares a scale with `max`. For
     * example, a duration of 600000 and a fraction of 0.25 give a secondary progress of 150000.
     */
    private fun emitProgressState(position: Long, duration: Long, bufferedProgress: Float, isFinished: Boolean) {
        mutableViewState.update { state ->
            state.copy(
                timePositionMillis = position,
                durationMillis = duration,
                seekbar = state.seekbar.copy(
                    secondaryProgress = duration * bufferedProgress,
                    progress = position.toFloat(),
                    max = duration.toFloat(),
                ),
                isFinished = isFinished,
            )
        }
    }

    private suspend fun fetchPodcast() {
        // Reached both from `init` and from `startPlaying` when no player exists, so a failed
        // first load can be retried by pressing play.
        podcastEpisodeRepository.getPodcastEpisode(id = mediaId).let { result ->
            when (result) {
                is AmaliaResult.Success -> {
                    val episode = result.value
                    this.episode = episode
                    // The same parameters go into both the playable and the tracking reducer, so
                    // both report the same session, click-to-play start and inline embed mode.
                    val parameters = AmaliaAudioTrackingParameters(
                        sessionId = sessionId,
                        startingMethod = AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                        playerPlaybackMode = MCDPGAudioPlayerPlaybackMode.PodcastEmbedInline,
                    )
                    val playable = podcastPlayableMapper.toPlayable(
                        podcastEpisode = episode,
                        trackingParameters = parameters,
                    )
                    val tracking = resolverTrackingReducerFactory.create(
                        mediaId = playable.mediaId,
                        trackingParameters = parameters,
                        playbackType = PlaybackType.Audio.Podcast,
                    )
                    tracking.onInitPlayer()
                    // Metadata, bookmark state and saved progress are shown before a player
                    // exists, so the embed shows the episode and its last position without
                    // starting playback.
                    setMediaMetaData(playable)
                    setBookmarkState(episode)
                    loadPersistedProgressState(episode)

                    val player = playerCoordinator.getPlayer(playable = playable)

                    // Releases any previous player and its observer before the new one is stored,
                    // which matters when this runs again from `startPlaying`.
                    disposePlayer()

                    this@AmaliaPodcastSingleEmbedViewModel.player = player
                    // Launched in `scope` on the main dispatcher, so `onStateChange` updates view
                    // state on the main thread for as long as this player is current.
                    observePlayerStateJob = scope.launch {
                        player.stateFlow.collect { state ->
                            onStateChange(state)
                        }
                    }
                }

                is AmaliaResult.Failure -> {
                    log(
                        message = "Failed to fetch podcast for single embed: $mediaId",
                        throwable = result.e,
                    )
                    // A generic API error is shown instead of the repository's throwable; the real
                    // cause goes only to the log.
                    setError(errorMessage = AmaliaAudioApiException().toHumanReadable(stringProvider))
                    // Removes the bookmark control, which also makes `togglePodcastBookmark` a
                    // no-op.
                    hideBookmarkStatus()
                }
            }
        }
    }

    private fun handleProgress(progress: AmaliaProgress, isFinished: Boolean) {
        // Drops player progress while the user is dragging; `onSeeking` owns the thumb until the
        // drag ends.
        if (isTrackingSeekbar) return
        when (progress) {
            is AmaliaProgress.Finite ->
                emitProgressState(
                    position = progress.position,
                    duration = progress.duration,
                    bufferedProgress = progress.bufferedFraction,
                    isFinished = isFinished,
                )

            // Infinite and unknown progress leave the seekbar and times as they were, for example
            // at the persisted position shown before playback.
            AmaliaProgress.Infinite -> {
            }

            AmaliaProgress.Unknown -> {
            }
        }
    }

    private fun hideBookmarkStatus() {
        mutableViewState.update { it.copy(bookmarkState = null) }
    }

    private fun hideLoadingAuthGate() {
        mutableViewState.update { it.copy(isLoadingAuthGate = false) }
    }

    private fun loadPersistedProgressState(episode: MyChannelsPodcastEpisode) {
        val historyKey = playerHistoryKeyProvider.getKeyPodcast(id = episode.podcastEpisode.id)
        // The read runs asynchronously, so it can finish after the player has started emitting
        // progress and briefly show the saved position again.
        scope.launch(mainDispatcher) {
            val position = playerHistoryRepository.getSavedProgressPosition(id = historyKey)
            val isFinished = playerHistoryRepository.hasBeenCompleted(id = historyKey)
            // A stored duration of 0 counts as unknown, and the episode's own `durationMs` is used
            // instead. A stored duration of 0 with an episode duration of 1800000 shows a max of
            // 1800000.
            val duration = playerHistoryRepository.getDuration(id = historyKey).takeIf { it != 0L }
                ?: episode.podcastEpisode.durationMs
            // Buffered progress is 0 because nothing has been loaded yet for this session.
            emitProgressState(
                position = position,
                duration = duration,
                bufferedProgress = 0f,
                isFinished = isFinished,
            )
        }
    }

    private suspend fun notifyControlClicked(control: Control) {
        // Tracking is skipped when there is no player, so a pause or seek before a successful
        // fetch sends no event.
        player?.playable?.let { playable ->
            playerControlTracking.notifyControlClicked(
                playable = playable,
                control = control,
            )
        }
    }

    private fun onStateChange(state: AmaliaAudioPlayerState) {
        val playbackState = state.playbackState

        val progress = state.getProgressOrNull()
        if (progress != null) {
            handleProgress(
                progress = progress,
                isFinished = playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed,
            )
        }

        if (playbackState is AmaliaAudioPlayerPlaybackState.Content.Error) {
            // Shows the player error only where the title or subtitle is empty, as `setError`
            // decides, so loaded episode metadata stays visible.
            setError(playbackState.exception.toHumanReadable(stringProvider))
        }

        val isLoading =
            playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering ||
                playbackState is AmaliaAudioPlayerPlaybackState.Content.Seeking

        val isPlaying = playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing

        // Seeking and the thumb are disabled only for error and inactive states; buffering,
        // seeking, playing and other content states leave them enabled.
        val canSeek = playbackState !is AmaliaAudioPlayerPlaybackState.Content.Error &&
            playbackState !is AmaliaAudioPlayerPlaybackState.Inactive

        mutableViewState.update { state ->
            state.copy(
                isLoading = isLoading,
                isPlaying = isPlaying,
                seekbar =
                    state.seekbar.copy(
                        isSeekEnabled = canSeek,
                        isThumbVisible = canSeek,
                    ),
            )
        }
    }

    private fun removePodcastBookmark() {
        scope.launch(mainDispatcher) {
            // Mirrors `addPodcastBookmark`: the UI flips to not bookmarked only when the provider
            // confirms the removal.
            episode?.let { episode ->
                if (
                    podcastBookmarkProvider.remove(
                        id = episode.podcastEpisode.id,
                        actionOrigin = MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.Embed,
                    )
                ) {
                    showBookmarkStatus(false)
                }
            }
        }
    }

    private fun setBookmarkState(episode: MyChannelsPodcastEpisode) {
        // The feature set is read on the calling thread before the switch to the IO dispatcher.
        val isBookmarkingEnabled = featureProvider.invoke().contains(AmaliaPodcastUiFeature.Bookmark)
        scope.launch(ioDispatcher) {
            if (!isBookmarkingEnabled) {
                hideBookmarkStatus()
                return@launch
            }
            val isBookmarked = podcastBookmarkProvider.isSaved(id = episode.podcastEpisode.id)
            // A null answer from the provider is shown as not bookmarked.
            showBookmarkStatus(isBookmarked = isBookmarked ?: false)
        }
    }

    private fun setError(errorMessage: HumanReadableErrorMessage) {
        mutableViewState.update { state ->
            state.copy(
                title = if (state.title.isNullOrBlank()) errorMessage.message else state.title,
                subtitle = if (state.subtitle.isNullOrBlank()) errorMessage.errorCode.toString() else state.subtitle,
            )
        }
    }

    private fun setMediaMetaData(playable: AmaliaAudioPlayable) {
        mutableViewState.update { state ->
            state.copy(
                title = playable.title,
                thumbnailUrl = playable.imageUrl,
                subtitle = playable.publicationTimestamp.toDisplayDateString(sdkSettings.formatLocale),
                isLive = playable.isLive,
                isPremiumContent = playable.isPremium,
            )
        }
    }

    private fun showBookmarkStatus(isBookmarked: Boolean) {
        // Image and text come from the UI provider for the given state, so the control shows the
        // action that fits that state.
        val bookmarkState = AmaliaPodcastSingleEmbedViewState.BookmarkState(
            isBookmarked = isBookmarked,
            image = podcastBookmarkUiProvider.getImage(isBookmarked = isBookmarked),
            text = podcastBookmarkUiProvider.getText(isBookmarked = isBookmarked),
        )
        mutableViewState.update { it.copy(bookmarkState = bookmarkState) }
    }

    private fun showLoadingAuthGate() {
        mutableViewState.update { it.copy(isLoadingAuthGate = true) }
    }

    private suspend fun startPlaying() {
        // A local copy is used because the `player` field is replaced during `fetchPodcast`.
        val player = player
        when {
            player != null -> startPlayback(player = player)
            else -> {
                // Runs the full load inline; afterwards the field is read again because a failed
                // fetch leaves it null.
                fetchPodcast()
                val fetchedPlayer = this.player
                when {
                    fetchedPlayer == null -> log("Cannot play podcast with id: $mediaId - fetch and setup failed")
                    else -> startPlayback(player = fetchedPlayer)
                }
            }
        }
    }

    private suspend fun startPlayback(player: AmaliaAudioPlayer) {
        // The loading flag is cleared only through the callback passed to the auth gate starter,
        // so whether it clears depends on that starter calling it.
        showLoadingAuthGate()
        audioAuthGateStarter.playAudioContent(player) { hideLoadingAuthGate() }
        // The play event is sent after the auth gate call returns, whether or not playback
        // actually began.
        notifyControlClicked(control = Control.Play)
    }
}
