/*
 * Drives an embedded podcast playlist. It loads a playlist on the IO dispatcher, maps it to a
 * Ready or Error view state, and publishes that state as a StateFlow. Tapping an episode resolves
 * it to a playable, gets a player from the coordinator, observes that player's state flow and
 * starts playback behind an auth gate. Each player state is folded back into selectedEpisode,
 * which setSelectedEpisode turns into per-item states, play/loading flags and seekbar settings. It
 * also listens to the seekbar and ignores player progress while the user drags. setupPlaylist must
 * run first so that Playlist retries know which slug to refetch.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaAudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.AmaliaSeekbarListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.state.AmaliaSeekbarViewState
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.AmaliaPodcastPlaylist
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastPlaylistRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.PodcastPlaylistEmbedResolverTracking
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Owns at most one audio player at a time (currentPlayer) and its observer job. Coroutines are
 * launched on mainDispatcher, and only playlist loading and intent resolution switch to
 * ioDispatcher.
 */
@Suppress("TooManyFunctions", "LongParameterList", "MagicNumber")
class AmaliaPodcastPlaylistEmbedViewModel internal constructor(
    internal val playlistRepository: AmaliaPodcastPlaylistRepository,
    private val itemMapper: AmaliaPodcastPlaylistItemViewModelMapper,
    private val stringProvider: StringProvider,
    private val audioUiInteractionTracker: AmaliaAudioUiInteractionTracker,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    internal val podcastIntentResolver: AmaliaPodcastIntentResolver,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val currentAudioPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    internal val playerCoordinator: AudioPlayerCoordinator,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val resolverTrackingFactory: PodcastPlaylistEmbedResolverTracking.Factory,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider
) : ViewModel(), AmaliaSeekbarListener {

    /**
     * The states the embed renders. Most handlers below act only while the current value is Ready
     * and ignore Loading and Error.
     */
    sealed interface ViewState {

        object Loading : ViewState

        /**
         * Player-related fields start at idle defaults. isDescriptionShown and
         * isOverflowAccessible are always flipped together, in opposite directions, by
         * onDescriptionClicked and onCloseClicked.
         */
        data class Ready(
            val title: String,
            val subtitle: String,
            val description: String,
            val episodeItems: List<AmaliaPodcastPlaylistItemState>,
            val thumbnailUrl: String? = null,
            val isPlayerPlaying: Boolean = false,
            val isPlayerLoading: Boolean = false,
            val isAuthGateLoading: Boolean = false,
            val progress: AmaliaProgress = AmaliaProgress.Unknown,
            val seekbar: AmaliaSeekbarViewState = AmaliaSeekbarViewState(),
            val isDescriptionShown: Boolean = false,
            val isOverflowAccessible: Boolean = true
        ) : ViewState

        /**
         * type decides what a retry does. Player replays the current player through the auth gate,
         * and Playlist refetches selectedPlaylistSlug.
         */
        data class Error(val subtitle: String, val type: Type) : ViewState {

            enum class Type {
                Player,

                Playlist
            }
        }
    }

    /**
     * Replaced only after disposeCurrentPlayer has run, either in playEpisode or when adopting the
     * shared player, so a single player is observed.
     */
    internal var currentPlayer: AmaliaAudioPlayer? = null
    /**
     * True between onSeekingStart and onSeekingStop. While it is set, finite progress from the
     * player is dropped so the thumb stays where the user drags it.
     */
    private var isTrackingSeekbar: Boolean = false
    /**
     * Collector of currentPlayer's state flow. It is cancelled before a new one starts or the
     * player is disposed.
     */
    private var observePlayerStateJob: Job? = null
    /**
     * Stored by setupPlaylist for Playlist retries. While it is null, a retry does nothing.
     */
    internal var selectedPlaylistSlug: PlaylistSlug? = null
    /**
     * Written only through setSelectedEpisode, which keeps the Ready item states in step with it.
     */
    internal var selectedEpisode: AmaliaPodcastPlaylistSelectedEpisodeState = AmaliaPodcastPlaylistSelectedEpisodeState.None
        private set

    /**
     * Starts as Loading until fetchPlaylist produces Ready or Error.
     */
    internal val mutableViewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Resolved once, at construction.
     */
    val loadingText = stringProvider(StringKey.Media.Audio.Embed.Podcast.Loading)
    val errorText = stringProvider(StringKey.Media.Audio.Embed.Podcast.Error)
    val descriptionText = stringProvider(StringKey.Media.Audio.Embed.Podcast.Description)

    /**
     * Releases the owned player and stops observing it when the ViewModel is destroyed.
     */
    override fun onCleared() {
        disposeCurrentPlayer()
    }

    /**
     * Cancelling the observer before dispose stops collection from this player before it is
     * released. Both references are nulled, so a later onFirstTimePlay path sees no player.
     */
    internal fun disposeCurrentPlayer() {
        observePlayerStateJob?.cancel(message = "Player disposed")
        observePlayerStateJob = null
        currentPlayer?.dispose()
        currentPlayer = null
    }

    /**
     * Shows Loading, fetches on ioDispatcher and maps the result. Only after that does it sync
     * with an already playing player, because syncWithCurrentPlayingPlayer needs the Ready episode
     * list.
     */
    internal fun fetchPlaylist(selectedSlug: PlaylistSlug) {
        viewModelScope.launch(mainDispatcher) {
            mutableViewState.value = ViewState.Loading
            mutableViewState.value = withContext(ioDispatcher) {
                playlistRepository.getPlaylist(selectedSlug.show, selectedSlug.playlist)
            }.toViewState()
            syncWithCurrentPlayingPlayer()
        }
    }

    /**
     * Finite progress maps to the seekbar as max = duration, progress = position, and buffered =
     * bufferedFraction × duration. For example, a duration of 600000, a position of 120000 and a
     * fraction of 0.5 give 600000f, 120000f and 300000f. Other progress kinds disable the seekbar.
     */
    internal fun handlePlayerProgressUpdate(progress: AmaliaProgress) {
        when (progress) {
            is AmaliaProgress.Finite -> {
                // The user is dragging, so the player's position must not pull the thumb back.
                if (isTrackingSeekbar) return

                (progress.position to progress.duration).apply {
                    val bufferedFraction = progress.bufferedFraction
                    withReadyViewState { viewState ->
                        mutableViewState.update {
                            viewState.copy(
                                progress = progress,
                                seekbar = viewState.seekbar.copy(
                                    max = second.toFloat(),
                                    progress = first.toFloat(),
                                    secondaryProgress = bufferedFraction * second.toFloat()
                                )
                            )
                        }
                    }
                }
            }

            // No finite duration exists, so the seekbar is rebuilt from defaults with seeking and
            // the thumb disabled, dropping the old max and progress.
            AmaliaProgress.Infinite,
            AmaliaProgress.Unknown -> {
                withReadyViewState { viewState ->
                    mutableViewState.update {
                        viewState.copy(
                            progress = progress,
                            seekbar = AmaliaSeekbarViewState(
                                isSeekEnabled = false,
                                isThumbVisible = false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Tracking needs the current playable, so without a player nothing is reported.
     */
    internal fun notifyControlClicked(control: Control) {
        val playable = currentPlayer?.playable ?: return
        playerControlTracking.notifyControlClicked(playable, control)
    }

    /**
     * Cancels any earlier collector so only one runs. Each emitted state first updates the
     * selected item's state and then the progress, using getProgressOrUnknown for states without
     * progress.
     */
    internal fun observeCurrentPlayerState() {
        val player = currentPlayer ?: return

        observePlayerStateJob?.cancel(message = "New observer starting")
        observePlayerStateJob = viewModelScope.launch(mainDispatcher) {
            player.stateFlow.collect { state ->
                onPlayerStateChange(state)
                handlePlayerProgressUpdate(state.playbackState.getProgressOrUnknown())
            }
        }
    }

    /**
     * A Player error replays through the auth gate. A Playlist error reloads the stored slug, or
     * does nothing if setupPlaylist never ran.
     */
    private fun onErrorRetryPressed(errorState: ViewState.Error) {
        viewModelScope.launch(mainDispatcher) {
            when (errorState.type) {
                ViewState.Error.Type.Player -> playWithAuthGate()
                ViewState.Error.Type.Playlist -> selectedPlaylistSlug?.let { fetchPlaylist(it) }
            }
        }
    }

    /**
     * Picks the episode with the greatest lastModified, not the first in the list. On ties,
     * maxByOrNull keeps the earliest of them, and an empty list starts nothing.
     */
    internal fun onFirstTimePlay() {
        withReadyViewState { viewState ->
            val firstEpisodeToPlay = viewState.episodeItems.maxByOrNull { it.data.lastModified } ?: return@withReadyViewState

            playEpisode(firstEpisodeToPlay.data)
        }
    }

    /**
     * Decides from the Ready snapshot taken at press time: pause if it says playing, otherwise
     * play through the auth gate. The launch is needed because playWithAuthGate suspends.
     */
    private fun onPlayPause() {
        withReadyViewState { viewState ->
            viewModelScope.launch(mainDispatcher) {
                if (viewState.isPlayerPlaying) {
                    currentPlayer?.pause()
                } else {
                    playWithAuthGate()
                }
            }
        }
    }

    /**
     * Buffering and Seeking show as Loading, Playing as Playing, and every other playback state as
     * Paused. The selected item is kept and only its state changes. Nothing happens without a
     * Ready view or a selected episode.
     */
    internal fun onPlayerStateChange(state: AmaliaAudioPlayerState) {
        withReadyViewState {
            // With no selected episode there is no item to mark, so player states are ignored.
            val episode = selectedEpisode as? AmaliaPodcastPlaylistSelectedEpisodeState.Episode ?: return@withReadyViewState
            val itemState = when {
                state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Buffering ||
                    state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Seeking -> AmaliaPodcastPlaylistItemState.State.Loading
                state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing -> AmaliaPodcastPlaylistItemState.State.Playing
                else -> AmaliaPodcastPlaylistItemState.State.Paused
            }
            setSelectedEpisode(
                AmaliaPodcastPlaylistSelectedEpisodeState.Episode(item = episode.item, state = itemState)
            )
        }
    }

    /**
     * No player yet means nothing has been played here, so the most recently modified episode is
     * started instead of toggling.
     */
    private fun onReadyPlayPausePressed() {
        when {
            currentPlayer == null -> onFirstTimePlay()
            else -> onPlayPause()
        }
    }

    /**
     * The auth gate loading flag is set before the gate starts and cleared in its callback. A
     * Failure or NotAllowed response deselects the episode, which marks every item Stopped.
     * Without a player it returns before touching the flag.
     */
    internal suspend fun playWithAuthGate() {
        val player = currentPlayer ?: return

        setLoadingAuthGate(true)
        audioAuthGateStarter.playAudioContent(player) { response ->
            setLoadingAuthGate(false)
            if (response is MCDPGAuthProviderResponse.Failure || response == MCDPGAuthProviderResponse.Success.NotAllowed) {
                setSelectedEpisode(AmaliaPodcastPlaylistSelectedEpisodeState.None)
            }
        }
    }

    /**
     * Reloads the saved playthrough fraction for one episode; it is called with the episode that
     * was just deselected. The fraction is read first and then written into the latest state
     * inside update, so changes made while suspended are kept apart from this one field.
     */
    private suspend fun refreshEpisodeProgress(selectedEpisodeState: AmaliaPodcastPlaylistSelectedEpisodeState) {
        when (selectedEpisodeState) {
            is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> {
                val episode = selectedEpisodeState.item
                val viewState = viewState.value
                // Only a Ready view has episode items to refresh.
                if (viewState == ViewState.Loading || viewState is ViewState.Error) return

                if (viewState !is ViewState.Ready) return

                val updatedItems = viewState.episodeItems.map { state ->
                    val data = state.data
                    // History is read only for the matching episode, and other items pass through
                    // unchanged.
                    if (data.mcId != episode.mcId) return@map state
                    val historyKey = playerHistoryKeyProvider.getKeyPodcast(id = data.mcId)
                    // The saved fraction is looked up with the key built from the episode's mcId.
                    val progress = playerHistoryRepository.getSavedProgressFraction(id = historyKey)
                    state.copy(data = data.copy(playthroughFraction = progress))
                }

                // If the episode is not in the list, there is nothing to write back.
                val refreshed = updatedItems.firstOrNull { it.data.mcId == episode.mcId } ?: return
                // Works on the current value rather than the earlier snapshot, since the view
                // state may have changed during the suspend above.
                mutableViewState.update { current ->
                    if (current !is ViewState.Ready) return@update current
                    current.copy(
                        episodeItems = current.episodeItems.map { state ->
                            if (state.data.mcId != episode.mcId) return@map state
                            state.copy(data = state.data.copy(playthroughFraction = refreshed.data.playthroughFraction))
                        }
                    )
                }
            }

            // With no previous episode there is no progress to refresh.
            AmaliaPodcastPlaylistSelectedEpisodeState.None -> Unit
        }
    }

    /**
     * Rebuilds the Ready state from selectedEpisode; Loading and Error pass through. The selected
     * item takes the selection's state and every other item becomes Stopped. isPlayerPlaying is
     * true only for Playing, isPlayerLoading only for Loading, and the seekbar is usable only
     * while an episode is selected.
     */
    private fun refreshViewStateOnSelectedEpisodeChange() {
        mutableViewState.value = when (val viewState = viewState.value) {
            ViewState.Loading,
            is ViewState.Error -> viewState

            is ViewState.Ready -> {
                // Copied to a local val so the when branches below can smart-cast it. The explicit
                // receiver reads the property, not a local.
                val selectedEpisode = this@AmaliaPodcastPlaylistEmbedViewModel.selectedEpisode
                val updatedItems: List<AmaliaPodcastPlaylistItemState> = viewState.episodeItems.map { state ->
                    val itemState: AmaliaPodcastPlaylistItemState.State = when (selectedEpisode) {
                        is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> when (state.data.mcId) {
                            selectedEpisode.item.mcId -> selectedEpisode.state
                            else -> AmaliaPodcastPlaylistItemState.State.Stopped
                        }

                        AmaliaPodcastPlaylistSelectedEpisodeState.None -> AmaliaPodcastPlaylistItemState.State.Stopped
                    }
                    // A fresh item state keeps the item's data and only takes the derived state.
                    AmaliaPodcastPlaylistItemState(data = state.data, state = itemState)
                }
                val isPlaying = when (selectedEpisode) {
                    is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> when (selectedEpisode.state) {
                        AmaliaPodcastPlaylistItemState.State.Paused,
                        AmaliaPodcastPlaylistItemState.State.Stopped,
                        AmaliaPodcastPlaylistItemState.State.Loading -> false

                        AmaliaPodcastPlaylistItemState.State.Playing -> true
                    }

                    AmaliaPodcastPlaylistSelectedEpisodeState.None -> false
                }
                val isLoading = when (selectedEpisode) {
                    is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> when (selectedEpisode.state) {
                        AmaliaPodcastPlaylistItemState.State.Paused,
                        AmaliaPodcastPlaylistItemState.State.Stopped,
                        AmaliaPodcastPlaylistItemState.State.Playing -> false

                        AmaliaPodcastPlaylistItemState.State.Loading -> true
                    }

                    AmaliaPodcastPlaylistSelectedEpisodeState.None -> false
                }
                // Seekbar position and max are kept. Only thumb visibility and seeking are
                // switched on or off.
                when (selectedEpisode) {
                    is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> {
                        viewState.copy(
                            episodeItems = updatedItems,
                            isPlayerPlaying = isPlaying,
                            isPlayerLoading = isLoading,
                            seekbar = with(viewState.seekbar) {
                                copy(
                                    isThumbVisible = true,
                                    isSeekEnabled = true
                                )
                            }
                        )
                    }

                    AmaliaPodcastPlaylistSelectedEpisodeState.None -> {
                        viewState.copy(
                            episodeItems = updatedItems,
                            isPlayerPlaying = isPlaying,
                            isPlayerLoading = isLoading,
                            seekbar = with(viewState.seekbar) {
                                copy(isThumbVisible = false, isSeekEnabled = false)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Casts the current view state to the requested type and runs block on it. Returns null when
     * the type does not match.
     */
    private inline fun <reified ViewStateType : ViewState, R> runOnState(block: ViewStateType.() -> R) = with(viewState.value) {
        (this as? ViewStateType)?.let(block)
    }

    /**
     * Only a Ready view shows the auth gate spinner, so calls in other states are ignored.
     */
    private fun setLoadingAuthGate(loading: Boolean) {
        withReadyViewState { viewState ->
            mutableViewState.update { viewState.copy(isAuthGateLoading = loading) }
        }
    }

    /**
     * The view state is always re-derived, even for an equal value. The previous episode's
     * progress is refreshed only when the new value is not equal to the old one, so leaving an
     * episode reloads its saved fraction.
     */
    internal fun setSelectedEpisode(value: AmaliaPodcastPlaylistSelectedEpisodeState) {
        val oldSelectedEpisode = selectedEpisode
        selectedEpisode = value
        refreshViewStateOnSelectedEpisodeChange()
        if (oldSelectedEpisode != value) {
            viewModelScope.launch(mainDispatcher) { refreshEpisodeProgress(oldSelectedEpisode) }
        }
    }

    /**
     * Adopts the app-wide current player when its mediaId matches any episode's mcId in the loaded
     * list, so a player already playing this playlist is observed here. Does nothing without a
     * current player or on a non-matching id.
     */
    private fun syncWithCurrentPlayingPlayer() {
        withReadyViewState { readyState ->
            val currentAudioPlayer = currentAudioPlayerProvider.currentPlayer ?: return@withReadyViewState
            val currentAudioPlayableId = currentAudioPlayer.state.mediaId
            val playlistAudioPlayableIds = readyState.episodeItems.map { it.data.mcId }
            if (currentAudioPlayableId in playlistAudioPlayableIds) {
                // A different current player is released before the shared one is adopted, so at
                // most one player is owned and observed here.
                if (currentPlayer !== currentAudioPlayer) disposeCurrentPlayer()
                currentPlayer = currentAudioPlayer
                observeCurrentPlayerState()
            }
        }
    }

    /**
     * Failure becomes a Playlist-type error with a fixed subtitle code. Success becomes Ready with
     * subtitle "count plus lowercased label": for example, 12 clips and a label reading "Episodes"
     * give "12 episodes".
     */
    private fun AmaliaResult<AmaliaPodcastPlaylist>.toViewState() = when (this) {
        is AmaliaResult.Failure -> {
            ViewState.Error(
                subtitle = "-11000",
                type = ViewState.Error.Type.Playlist
            )
        }

        is AmaliaResult.Success -> {
            val numberOfEpisodes = stringProvider.getString(StringKey.Media.Audio.Embed.Podcast.Episodes).lowercase()
            ViewState.Ready(
                title = value.title,
                subtitle = "${value.numberOfClips} $numberOfEpisodes",
                description = value.description,
                episodeItems = itemMapper.mapToPlaylistItems(value.episodes),
                thumbnailUrl = value.image.buildUrl()
            )
        }
    }

    /**
     * Runs block with a Ready snapshot only while the view is Ready, and returns null otherwise.
     * Callers that copy from that snapshot inside update base the new state on it.
     */
    private fun <R> withReadyViewState(block: (ViewState.Ready) -> R): R? = with(viewState.value) {
        (this as? ViewState.Ready)?.let(block)
    }

    /**
     * Hides the description and gives overflow access back, in the opposite direction to
     * onDescriptionClicked.
     */
    fun onCloseClicked() {
        withReadyViewState { viewState ->
            mutableViewState.update {
                viewState.copy(isDescriptionShown = false, isOverflowAccessible = true)
            }
        }
    }

    /**
     * Tracking fires only when the view is Ready and the description was actually opened.
     */
    fun onDescriptionClicked() {
        withReadyViewState { readyState ->
            mutableViewState.update {
                readyState.copy(isDescriptionShown = true, isOverflowAccessible = false)
            }
            audioUiInteractionTracker.onPodcastPlaylistDescriptionClicked()
        }
    }

    /**
     * One button whose meaning depends on the state: ignored while Loading, a retry on Error, and
     * play/pause on Ready.
     */
    fun onPlayPauseRetryPressed() {
        when (val viewState = viewState.value) {
            ViewState.Loading -> Unit
            is ViewState.Error -> onErrorRetryPressed(viewState)
            is ViewState.Ready -> onReadyPlayPausePressed()
        }
    }

    /**
     * Moves the thumb and the Finite position to the dragged value without seeking the player.
     * Infinite and Unknown progress stay unchanged.
     */
    override fun onSeeking(progress: Long) {
        withReadyViewState { viewState ->
            mutableViewState.update {
                viewState.copy(
                    progress = when (val currentProgress = viewState.progress) {
                        is AmaliaProgress.Finite -> currentProgress.copy(position = progress)
                        AmaliaProgress.Infinite,
                        AmaliaProgress.Unknown -> currentProgress
                    },
                    seekbar = viewState.seekbar.copy(progress = progress.toFloat())
                )
            }
        }
    }

    /**
     * Set first, so player progress stops moving the thumb as soon as the drag begins.
     */
    override fun onSeekingStart() {
        isTrackingSeekbar = true
        notifyControlClicked(Control.SeekStart)
    }

    /**
     * The seek is sent before the flag clears, so progress updates resume from the new position.
     * Without a player the seek is skipped but the flag still clears.
     */
    override fun onSeekingStop(progress: Long) {
        currentPlayer?.seek(progress)
        isTrackingSeekbar = false
        notifyControlClicked(Control.SeekRelease)
    }

    /**
     * Tapping the already selected episode does nothing, whatever its state. Otherwise the old
     * player is stopped, the item is marked Loading, and the episode is resolved on ioDispatcher.
     * A failure reports the error and deselects; a success swaps in a new player and plays it
     * through the auth gate. A session id and tracker are created on every call, even when it
     * returns early.
     */
    fun playEpisode(item: AmaliaPodcastPlaylistItemData) {
        val sessionId = sessionIdFactory.new()
        val tracking = resolverTrackingFactory.create()

        val mcId = item.mcId
        val selectedEpisode = selectedEpisode
        // Compares by mcId only, so the same episode stays selected whether it is playing, paused
        // or loading.
        val alreadyPlaying = when (selectedEpisode) {
            is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> selectedEpisode.item.mcId == mcId
            AmaliaPodcastPlaylistSelectedEpisodeState.None -> false
        }

        if (alreadyPlaying) return

        // position is 1 based
        audioUiInteractionTracker.onPodcastPlaylistItemClicked(mcId, position = item.index + 1)
        // Stops old audio right away, before resolving, which can take time.
        currentPlayer?.stop()
        setSelectedEpisode(
            value = AmaliaPodcastPlaylistSelectedEpisodeState.Episode(
                item = item,
                state = AmaliaPodcastPlaylistItemState.State.Loading
            )
        )

        // Every play from this list is tagged as a click-to-play in the playlist embed mode, with
        // the new session id.
        val audioTrackingParameters = AmaliaAudioTrackingParameters(
            sessionId = sessionId,
            startingMethod = AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
            playerPlaybackMode = MCDPGAudioPlayerPlaybackMode.PodcastEmbedPlaylist
        )

        val intent = AmaliaPodcastIntent(
            mcId = mcId,
            audioTrackingParameters = audioTrackingParameters
        )
        tracking.onInit(mcId, audioTrackingParameters)
        viewModelScope.launch(mainDispatcher) {
            val result = withContext(ioDispatcher) {
                podcastIntentResolver.resolve(intent)
            }
            when (result) {
                is AmaliaPodcastIntentResolveResult.Failure -> {
                    tracking.onError(result.exception)
                    setSelectedEpisode(AmaliaPodcastPlaylistSelectedEpisodeState.None)
                }

                is AmaliaPodcastIntentResolveResult.Success -> {
                    // The old player and its observer are released before the replacement is
                    // assigned.
                    disposeCurrentPlayer()
                    currentPlayer = playerCoordinator.getPlayer(result.playable)
                    // Observing starts before playback, so the first states after playWithAuthGate
                    // update the item.
                    observeCurrentPlayerState()
                    playWithAuthGate()
                }
            }
        }
    }

    /**
     * The slug is stored before fetching so that a Playlist retry can reload it after a failure.
     */
    fun setupPlaylist(showSlug: String, playlistSlug: String) {
        PlaylistSlug(show = showSlug, playlist = playlistSlug).apply {
            selectedPlaylistSlug = this
            fetchPlaylist(selectedSlug = this)
        }
    }

    /**
     * Show and playlist slugs that identify which playlist the repository loads.
     */
    internal data class PlaylistSlug(val show: String, val playlist: String)
}
