package nl.garnolin.mcdpg.amalia.audio.playback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.SeekbarListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.SeekbarViewState
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ext.setNextPlaybackSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.seekBackwards
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.seekForwards
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getBufferedFractionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getDurationOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getPositionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * The Amalia audio player view model is responsible for providing a dynamic view state to the UI and interacting with the
 * underlying playback engine to perform playback actions.
 *
 * @param stringProvider string provider dependency to provide the static UI text
 * @param mainDispatcher the dispatcher used for the view model logic
 */
class AmaliaAudioPlayerViewModel internal constructor(
    private val stringProvider: StringProvider,
    private val shareInfoStateMapper: ShareInfoStateMapper,
    private val mainDispatcher: CoroutineDispatcher,
    private val interactionTracker: AudioUiInteractionTracker,
    private val sdkSettings: AmaliaSdkSettings,
    private val currentPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
) : ViewModel(), SeekbarListener {

    /**
     * The header and the to-description button text both use the same About string.
     */
    private val mutableViewState: MutableStateFlow<ViewState> = MutableStateFlow(
        ViewState(
            descriptionHeader = stringProvider.getString(StringKey.Media.Audio.Player.About),
            toDescriptionText = stringProvider.getString(StringKey.Media.Audio.Player.About),
            toPlayerText = stringProvider.getString(StringKey.Media.Audio.Player.OpenPlayer),
            liveIndicatorText = stringProvider.getString(StringKey.Media.Playback.Live),
        ),
    )
    val viewState = mutableViewState.asStateFlow()

    companion object {
        private const val FORWARD_MS = 10_000L
        private const val REWIND_MS = 10_000L
    }

    /**
     * Owned by this view model: it is disposed when replaced or when the view model is cleared.
     */
    internal var activePlayer: AmaliaAudioPlayer? = null

    /**
     * True between seek start and seek stop; while true, player progress does not overwrite the
     * seekbar.
     */
    private var isTrackingSeekbar = false
    private var observePlayerStateJob: Job? = null

    init {
        val currentPlayerProviderFlow = currentPlayerProvider.createCurrentPlayerFlow(viewModelScope)
        viewModelScope.launch(mainDispatcher) {
            currentPlayerProviderFlow.collect { player ->
                val hadActivePlayer = activePlayer != null
                disposeActivePlayer()
                if (player == null) {
                    // Dismissal only happens when a player was shown before; a null emission
                    // without an active player leaves the UI as it is.
                    if (hadActivePlayer) dismiss()
                } else {
                    // The active player must be set before metadata and state observation, because
                    // both read it through activePlayer.
                    activePlayer = player
                    player.playable.let {
                        handleMetaData(it)
                    }
                    observePlayerState()
                }
            }
        }
    }

    internal fun dismiss() {
        mutableViewState.update { it.copy(isDismissed = true) }
    }

    internal fun disposeActivePlayer() {
        // Cancelled before disposing so no late state from the disposed player reaches the view
        // state.
        observePlayerStateJob?.cancel("Player disposed")
        observePlayerStateJob = null
        activePlayer?.dispose()
        activePlayer = null
    }

    private fun emitProgressState(progress: Long, max: Long, bufferedProgress: Float, isLive: Boolean) {
        mutableViewState.update { viewState ->
            val timeLeft = max(max - progress, 0)

            val newTimePosition = progress.toHHmSS()
            val durationText = max.toHHmSS()
            // The minus sign is dropped under one second left, so a finished or zero-length item
            // shows the time without a sign; e.g. 400 ms left shows without "-", 1000 ms left
            // shows with it.
            val durationLeftText = (if (timeLeft < 1.seconds.inWholeMilliseconds) "" else "-") + timeLeft.toHHmSS()
            val seekbarState = viewState.seekbar.copy(
                max = max.toFloat(),
                progress = progress.toFloat(),
                secondaryProgress = bufferedProgress * max.toFloat(),
            )

            viewState.copy(
                timePosition = newTimePosition,
                durationText = durationText,
                durationLeftText = durationLeftText,
                seekbar = seekbarState,
                isLive = isLive,
            )
        }
    }

    /**
     * Retrieves the media ID of the current playable, if any.
     *
     * @return The media ID as a string, or null if no playable is available.
     */
    private fun getCurrentMediaId(): String? = getCurrentPlayable()?.mediaId

    /**
     * Retrieves the current playable audio content.
     *
     * @return The current AmaliaAudioPlayable instance, or null if there is no active player.
     */
    private fun getCurrentPlayable(): AmaliaAudioPlayable? = activePlayer?.playable

    /**
     * Only buffering and seeking count as loading; every other state clears the flag.
     */
    private fun handleLoadingState(playerState: AmaliaAudioPlayerState) {
        when (playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            -> mutableViewState.update { it.copy(isLoading = true) }

            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Inactive,
            -> mutableViewState.update { it.copy(isLoading = false) }
        }
    }

    internal fun handleMetaData(playable: AmaliaAudioPlayable) {
        mutableViewState.update { viewState ->
            viewState.copy(
                title = playable.title,
                subtitle = playable.subtitle,
                publicationDateText = playable.publicationTimestamp.toDisplayDateString(locale = sdkSettings.formatLocale),
                thumbnailUrl = playable.imageUrl,
                description = playable.descriptionHtml,
                shareInfo = shareInfoStateMapper.getCurrentShareInfo(playable),
            )
        }
    }

    private fun handlePlaybackSpeedState(playerState: AmaliaAudioPlayerState) {
        mutableViewState.update {
            it.copy(speedText = playerState.playerConfigState.speed.value.toReadableSpeed())
        }
    }

    private fun handlePlayingState(playerState: AmaliaAudioPlayerState) {
        // Without an active playable no state is changed, even for an error state.
        val playable = getCurrentPlayable() ?: return
        when (playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            -> mutableViewState.update {
                it.copy(
                    isPlaying = false,
                    seekbar = it.seekbar.copy(
                        isSeekEnabled = true,
                        isThumbVisible = true,
                    ),
                )
            }

            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            -> mutableViewState.update {
                it.copy(
                    isPlaying = true,
                    seekbar = it.seekbar.copy(
                        isSeekEnabled = true,
                        isThumbVisible = true,
                    ),
                )
            }

            is AmaliaAudioPlayerPlaybackState.Content.Buffering -> {
                mutableViewState.update {
                    it.copy(
                        isPlaying = false,
                        seekbar = it.seekbar.copy(
                            isSeekEnabled = true,
                            isThumbVisible = true,
                        ),
                    )
                }
            }

            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Inactive,
            -> {
                mutableViewState.update {
                    it.copy(
                        isPlaying = false,
                        seekbar = it.seekbar.copy(
                            isSeekEnabled = false,
                            isThumbVisible = false,
                        ),
                        isLive = playable.isLive,
                    )
                }
            }
        }
    }

    private fun handleProgress(progress: AmaliaProgress) {
        val playable = getCurrentPlayable() ?: return
        // A missing position or duration falls back to zero, which shows as zero time and a
        // zero-range seekbar.
        val position = progress.getPositionOrNull() ?: 0.milliseconds.inWholeMilliseconds
        val duration = progress.getDurationOrNull() ?: 0.milliseconds.inWholeMilliseconds
        val bufferedProgress = progress.getBufferedFractionOrNull() ?: 0f
        emitProgressState(
            progress = position,
            max = duration,
            bufferedProgress = bufferedProgress,
            isLive = playable.isLive || progress is AmaliaProgress.Infinite,
        )
    }

    private fun handleProgressIfNotSeeking(progress: AmaliaProgress) {
        // While the user drags the seekbar, player progress updates are ignored so they do not
        // make the thumb jump back to the playing position.
        if (isTrackingSeekbar) return
        handleProgress(progress)
    }

    private fun notifyControlClicked(control: Control) {
        log("control clicked: $control")
        val playable = activePlayer?.playable
        controlTracking.notifyControlClicked(
            playable = playable,
            control = control,
        )
    }

    /**
     * Observes the player state for state changes.
     *
     * @see AmaliaAudioPlayer.stateFlow
     */
    internal fun observePlayerState() {
        // Any earlier collection is cancelled so two players' states never update the view at the
        // same time.
        observePlayerStateJob?.cancel("observePlayerState invoked")
        observePlayerStateJob = viewModelScope.launch(mainDispatcher) {
            // If there is no active player when this runs, the job finishes at once without
            // collecting anything.
            activePlayer?.stateFlow?.collect { audioPlayerState ->
                onNewPlayerState(audioPlayerState)
            }
        }
    }

    /**
     * Launched instead of run directly, so player calls and tracking always happen on the main
     * dispatcher, after the caller returns.
     */
    private fun onMain(block: () -> Unit) {
        viewModelScope.launch(mainDispatcher) {
            block()
        }
    }

    /**
     * Updates the view state to display an error message.
     *
     * @param message The human-readable error message to display.
     */
    private fun showError(message: HumanReadableErrorMessage?) {
        mutableViewState.update {
            it.copy(errorMessage = message)
        }
    }

    private fun Float.toReadableSpeed(): String {
        // US symbols force a dot as the decimal separator regardless of the device locale; e.g.
        // 1.25 gives "1.25x" and 1.0 gives "1x".
        val df = DecimalFormat("0.##x", DecimalFormatSymbols(Locale.US))
        return df.format(this)
    }

    private fun updateProgressViewState(progress: Long) {
        mutableViewState.update {
            it.copy(
                timePosition = progress.toHHmSS(),
                seekbar = it.seekbar.copy(progress = progress.toFloat()),
            )
        }
    }

    /**
     * Handles the back press event and updates the view state accordingly.
     *
     * If the user was on the description screen, it navigates back to the player screen.
     * Otherwise, it dismisses the player.
     */
    fun onBackPressed() {
        when (viewState.value.state) {
            // On the player screen, back dismisses the whole player rather than changing screens.
            ViewState.State.Player -> dismiss()
            // Does nothing if there is no current media ID, so the description screen stays open.
            ViewState.State.Description -> onToPlayerButtonPressed()
        }
    }

    override fun onCleared() {
        // Releases the player when the view model goes away so it does not keep playing or holding
        // resources.
        disposeActivePlayer()
    }

    /**
     * Handles the forward button press event by skipping forward in playback.
     *
     * Executes the skip forward operation on the main dispatcher and then notifies control clicked.
     *
     * @see seekForwards
     * @see FORWARD_MS
     */
    fun onForwardPressed() = onMain {
        activePlayer?.seekForwards(FORWARD_MS)
        notifyControlClicked(Control.Forward)
    }

    fun onNewPlayerState(playerState: AmaliaAudioPlayerState) {
        val playbackState = playerState.playbackState

        // These handlers run for every state, including errors and inactive, before the progress
        // and error handling below.
        handlePlayingState(playerState)
        handleLoadingState(playerState)
        handlePlaybackSpeedState(playerState)

        when (playbackState) {
            is AmaliaAudioPlayerPlaybackState.Inactive -> Unit
            is AmaliaAudioPlayerPlaybackState.Content.Error -> showError(playbackState.exception.toHumanReadable(stringProvider = stringProvider))
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Playing,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            -> {
                // States without progress information leave the last shown progress in place.
                val progress = playerState.getProgressOrNull() ?: return
                handleProgressIfNotSeeking(progress)
            }
        }
    }

    /**
     * Handles the play/pause button press event, toggling the playback state between playing and paused.
     *
     * @see notifyControlClicked
     */
    fun onPlayPausePressed() = onMain {
        // The toggle is based on the UI state, not the player, so while buffering (shown as not
        // playing) a press calls play.
        val isPlaying = viewState.value.isPlaying
        when {
            isPlaying -> {
                activePlayer?.pause()
                notifyControlClicked(Control.Pause)
            }
            !isPlaying -> {
                activePlayer?.play()
                notifyControlClicked(Control.Play)
            }
        }
    }

    /**
     * Handles the rewind button press event.
     *
     * Skips the playback position backwards by [REWIND_MS] milliseconds and then notifies
     * control clicked for the rewind action on the main dispatcher.
     *
     * @see seekBackwards
     * @see REWIND_MS
     */
    fun onRewindPressed() = onMain {
        activePlayer?.seekBackwards(REWIND_MS)
        notifyControlClicked(Control.Rewind)
    }

    /**
     * Only the view is updated while dragging; the player is only sought when the drag stops.
     */
    override fun onSeeking(progress: Long) {
        updateProgressViewState(progress = progress)
    }

    override fun onSeekingStart() {
        onMain {
            // Set on the main dispatcher, like the other accesses of this flag in progress
            // handling, so there is no concurrent access to it.
            isTrackingSeekbar = true
            notifyControlClicked(Control.SeekStart)
        }
    }

    override fun onSeekingStop(progress: Long) {
        onMain {
            // The seek is issued before the tracking flag is cleared, so progress updates that
            // arrive before the seek is applied are still ignored.
            activePlayer?.seek(progress)
            isTrackingSeekbar = false
            notifyControlClicked(Control.SeekRelease)
        }
    }

    /**
     * Emits the share tracking event for the current item.
     *
     * If the current media ID is null, no event is emitted.
     */
    fun onShareButtonPressed() {
        // Without a media ID no share event is tracked.
        val mediaId = getCurrentMediaId() ?: return

        interactionTracker.onPodcastOverlayShareClicked(mediaId)
    }

    /**
     * Handles the speed button press event, cycling to the next available playback speed.
     *
     * @see setNextPlaybackSpeed
     * @see notifyControlClicked
     */
    fun onSpeedPressed() = onMain {
        activePlayer?.setNextPlaybackSpeed()
        notifyControlClicked(Control.PlaybackSpeed)
    }

    /**
     * Handles navigation to the description view.
     *
     * If the current media ID is null, no actions are done/no event is emitted.
     */
    fun onToDescriptionButtonPressed() {
        // Without a media ID the screen does not change and nothing is tracked.
        val mediaId = getCurrentMediaId() ?: return

        interactionTracker.onToDescriptionClicked(mediaId)
        mutableViewState.update {
            it.copy(state = ViewState.State.Description)
        }
    }

    /**
     * Handles navigation back to the main player view.
     *
     * If the current media ID is null, no actions are done/no event is emitted.
     */
    fun onToPlayerButtonPressed() {
        val mediaId = getCurrentMediaId() ?: return

        interactionTracker.onToPlayerClicked(mediaId)
        mutableViewState.update {
            it.copy(state = ViewState.State.Player)
        }
    }

    /**
     * Represents the UI state for the Amalia audio player view.
     *
     * This data class contains all the information needed to render the audio player UI,
     * including media metadata, playback state, and display preferences.
     *
     * @property title The title of the current audio content, or null if not available
     * @property subtitle The subtitle of the current audio content, or null if not available
     * @property publicationDateText The formatted publication date as a string, or null if not available
     * @property thumbnailUrl The URL of the thumbnail/cover image, or null if not available
     * @property timePosition The formatted current playback position, or null if not available
     * @property durationText The formatted total duration, or null if not available
     * @property durationLeftText The formatted remaining duration, prefixed with "-" from one second left upwards, or null if not available
     * @property speedText The formatted playback speed text (e.g., "1.25x"), or null if not available
     * @property seekbar The current seekbar state containing progress, buffered progress, and visibility flags
     * @property description The audio content description, or null if not available
     * @property descriptionHeader The localized header text for the description section
     * @property toDescriptionText The localized text for the "show description" button
     * @property toPlayerText The localized text for the "show player" button
     * @property isPlaying Whether audio playback is currently active (true = playing, false = paused)
     * @property isLive Whether the current audio content is a live stream
     * @property isLoading Whether the player is currently in a loading/buffering state
     * @property isDismissed Whether the player UI should be dismissed/hidden
     * @property state The current UI state (Player or Description view)
     * @property shareInfo Information for sharing the current content, or null if not available
     * @property errorMessage Error message to display to the user, or null if no error
     * @property liveIndicatorText The localized text for the live indicator
     *
     * @see SeekbarViewState
     * @see ShareInfo
     * @see HumanReadableErrorMessage
     */
    data class ViewState(
        val title: String? = null,
        val subtitle: String? = null,
        val publicationDateText: String? = null,
        val thumbnailUrl: String? = null,
        val timePosition: String? = null,
        val durationText: String? = null,
        val durationLeftText: String? = null,
        val speedText: String? = null,
        val seekbar: SeekbarViewState = SeekbarViewState(),
        val description: String? = null,
        val descriptionHeader: String,
        val toDescriptionText: String,
        val toPlayerText: String,
        val isPlaying: Boolean = false,
        val isLive: Boolean = false,
        val isLoading: Boolean = false,
        val isDismissed: Boolean = false,
        val state: State = State.Player,
        val shareInfo: ShareInfo? = null,
        val errorMessage: HumanReadableErrorMessage? = null,
        val liveIndicatorText: String = "",
    ) {
        enum class State {
            Player,
            Description,
        }
    }
}
