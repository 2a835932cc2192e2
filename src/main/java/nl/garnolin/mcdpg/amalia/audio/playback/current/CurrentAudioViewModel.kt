/*
 * Turns whichever audio player is current into the main section state the page draws. When the
 * current player changes, flatMapLatest drops the old player's state flow, disposing that player,
 * and follows the new one. It also combines in the seekbar drag and routes player errors to a
 * buffered channel. dismissEventFlow maps players to present or absent and emits once per
 * present-to-absent change; nulls before the first player are dropped. For the sequence null,
 * player, null it emits once. Controls, seek and speed act on the player at the moment of the call
 * and do nothing when there is none.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioControl
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSectionState
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioTypeTag
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.audio.queue.model.AmaliaAudioQueueItem
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ext.setNextPlaybackSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.seekBackwards
import nl.garnolin.mcdpg.amalia.player.modern.core.ext.seekForwards
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getDurationOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getFraction
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getPositionOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import kotlin.time.Duration.Companion.milliseconds

/**
 * The "now playing" screen: the current audio player's state as [CurrentAudioSectionState.Main],
 * its controls, errors to show and the dismissal once nothing plays any more.
 */
internal class CurrentAudioViewModel(
    currentPlayerProvider: AmaliaCurrentAudioPlayerProvider,
    val stringProvider: StringProvider,
    private val queue: MCDPGAudioQueue,
    val module: AmaliaAudioPlaybackModule,
) : ViewModel() {

    /**
     * Scoped to viewModelScope, so the provider's flow lives exactly as long as this view model.
     */
    private val currentPlayer: StateFlow<AmaliaAudioPlayer?> = currentPlayerProvider.createCurrentPlayerFlow(viewModelScope)
    private val player get() = currentPlayer.value

    /** The fraction being dragged on the seekbar; while set it replaces the player's progress. */
    private val seekFraction = MutableStateFlow<Float?>(null)

    /**
     * Buffered so trySend from inside the state pipeline does not suspend. receiveAsFlow hands
     * each message to only one collector.
     */
    private val errorChannel = Channel<HumanReadableErrorMessage>(Channel.BUFFERED)
    val errorEventFlow: Flow<HumanReadableErrorMessage> = errorChannel.receiveAsFlow()

    /** Emits once the player that was shown is gone (stopped or closed elsewhere). */
    val dismissEventFlow: Flow<Unit> = currentPlayer
        .map { it != null }
        .distinctUntilChanged()
        .dropWhile { !it }
        .filter { !it }
        .map { }

    /**
     * Started eagerly with null, so the pipeline runs and errors are queued from construction on,
     * before the page collects anything.
     */
    val state: StateFlow<CurrentAudioSectionState.Main?> = currentPlayer
        .flatMapLatest { player ->
            player?.stateFlow
                ?.onEach { state ->
                    (state.playbackState as? AmaliaAudioPlayerPlaybackState.Content.Error)?.let {
                        // Runs on every emitted state whose playback state is an error, so
                        // repeated error states each queue a message.
                        errorChannel.trySend(it.exception.toHumanReadable(stringProvider))
                    }
                }
                ?.combine(seekFraction) { state, seek -> player.toMain(state, seek) }
                // Each player is a wrapper of its own: released when replaced or when the screen goes.
                ?.onCompletion { player.dispose() }
                ?: flowOf(null)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read from the current player at call time, not from a flow, so it changes on screen only
     * when the page recomposes.
     */
    val imageUrl: String? get() = player?.playable?.imageUrl

    /** The article audio waiting in the queue, for the up-next list. */
    val queueItems: List<MCDPGArticleAudioMetadata>
        get() = queue.items.filterIsInstance<AmaliaAudioQueueItem.ArticleAudio>().map { it.metadata }

    /**
     * Builds one main state from a player state and the optional drag fraction. A drag fraction
     * wins over the player's progress, so dragging to 0.5 while the player is at 0.2 shows 0.5,
     * yet progressTime still shows the real position. With no progress the bar sits at 0 and both
     * times are null. Positions are milliseconds, so 90_000 becomes a 1 min 30 s duration. Change
     * is always Other here.
     */
    private fun AmaliaAudioPlayer.toMain(state: AmaliaAudioPlayerState, seek: Float?): CurrentAudioSectionState.Main {
        val progress = state.getProgressOrNull()
        val playable = playable
        return CurrentAudioSectionState.Main(
            title = playable.title,
            descriptionHtml = playable.descriptionHtml,
            shareInfo = playable.shareInfo,
            typeTag = when {
                // Checked before premium, so an item that is both live and premium gets the Live
                // tag.
                playable.isLive -> CurrentAudioTypeTag.Live
                playable.isPremium -> CurrentAudioTypeTag.Premium
                else -> CurrentAudioTypeTag.None
            },
            isPlaying = state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing,
            // A live stream cannot be skipped through.
            controls = if (playable.isLive) listOf(CurrentAudioControl.PlayPause) else CurrentAudioControl.entries,
            currentSpeed = state.playerConfigState.speed,
            progress = seek ?: progress?.getFraction() ?: 0f,
            progressTime = progress.getPositionOrNull()?.let { AmaliaAccessibleDuration(it.milliseconds) },
            totalDuration = progress.getDurationOrNull()?.let { AmaliaAccessibleDuration(it.milliseconds) },
            change = CurrentAudioSectionState.Main.Change.Other,
        )
    }

    /**
     * Ignored when no player is current.
     */
    fun onControlClick(control: CurrentAudioControl) {
        val player = player ?: return
        when (control) {
            // Skips 10 seconds backwards, or forwards in the next branch, via SKIP_MS.
            CurrentAudioControl.SkipBackwards -> player.seekBackwards(SKIP_MS)
            CurrentAudioControl.SkipForwards -> player.seekForwards(SKIP_MS)
            CurrentAudioControl.PlayPause -> player.playPause()
        }
    }

    /**
     * Reads the player's state at tap time: only Playing pauses, and every other playback state,
     * including paused, buffering or error, calls play.
     */
    private fun AmaliaAudioPlayer.playPause() {
        if (state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing) pause() else play()
    }

    /**
     * Only records the fraction. The player is not touched until onSeekFinished, while the state
     * pipeline shows the dragged value at once.
     */
    fun onSeek(fraction: Float) {
        seekFraction.value = fraction
    }

    /**
     * Seeks to duration times fraction: a 200_000 ms item released at 0.25 seeks to 50_000. With
     * no known duration, such as a live stream, no seek happens. Either way the fraction is
     * cleared, handing the bar back to the player's progress. It returns early if no drag was
     * recorded.
     */
    fun onSeekFinished() {
        val fraction = seekFraction.value ?: return
        player?.let { player ->
            player.state.getProgressOrNull().getDurationOrNull()?.let { player.seek((it * fraction).toLong()) }
        }
        seekFraction.value = null
    }

    /**
     * The new speed reaches the screen through the player's state, as playerConfigState.speed in
     * toMain.
     */
    fun onSpeedClick() {
        player?.setNextPlaybackSpeed()
    }

    private companion object {
        /**
         * Skip distance in milliseconds for both skip controls: 10 seconds.
         */
        const val SKIP_MS = 10_000L
    }
}
