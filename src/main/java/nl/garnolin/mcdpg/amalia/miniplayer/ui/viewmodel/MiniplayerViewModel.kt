/*
 * Exposes the current audio player's state to the miniplayer and turns its clicks into player
 * calls and tracking events. The repository supplies the current player, state follows that
 * player's own state flow, and every click reads the player fresh at that moment.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import nl.garnolin.mcdpg.amalia.miniplayer.ui.repository.MiniplayerStateRepository
import nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking.PodcastMiniplayerInteractionTracker
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking

/**
 * The miniplayer: the current audio's state, play/pause, close and opening the full player, each
 * click tracked.
 */
internal class MiniplayerViewModel(
    private val miniplayerStateRepository: MiniplayerStateRepository,
    private val audioPlayerInteractionTracker: PodcastMiniplayerInteractionTracker,
    private val audioPlayerModernControlTracking: AmaliaAudioPlayerModernControlTracking,
    mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Read at click time, so a click acts on whichever player is current then, or is ignored when
     * there is none.
     */
    private val player get() = miniplayerStateRepository.currentPlayer.value

    /**
     * The current audio's player state; null hides the miniplayer.
     */
    val state: StateFlow<AmaliaAudioPlayerState?> = miniplayerStateRepository.currentPlayer
        .flatMapLatest { it?.stateFlow ?: flowOf(null) }
        .flowOn(mainDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onPlayPauseClicked() {
        // With no current player, nothing is tracked or changed.
        val player = player ?: return
        // Only Content.Playing leads to pause; every other playback state leads to play.
        if (player.state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Playing) {
            // The control is tracked before the player is told to act.
            audioPlayerModernControlTracking.notifyControlClicked(player.playable, Control.Pause)
            player.pause()
        } else {
            audioPlayerModernControlTracking.notifyControlClicked(player.playable, Control.Play)
            player.play()
        }
    }

    fun onCloseClicked() {
        // This close event is reported even when no player is current, while the control event
        // below needs a player.
        audioPlayerInteractionTracker.onCloseClicked()
        val player = player ?: return
        audioPlayerModernControlTracking.notifyControlClicked(player.playable, Control.ClosePlayer)
        player.stop()
    }

    fun onOpenFullscreenPlayer() {
        audioPlayerInteractionTracker.onOpenFullscreenPlayer()
    }
}
