/*
 * Saves playback progress for one playable into the player history repository whenever its state
 * machine reports a state that has finite progress. The write is also marked completed once the
 * state reaches the completed content state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

internal class PersistHistoryStateObserver(
    private val playable: AmaliaAudioPlayable,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val historyEntityMapper: PlayableHistoryMapper,
) : AmaliaAudioPlayerStateListener {

    /**
     * Launches in GlobalScope so the write is not cancelled when any caller's scope ends; each
     * state change starts its own coroutine, so writes from separate changes have no guaranteed
     * order.
     */
    private fun runUncancellable(block: suspend () -> Unit) {
        GlobalScope.launch {
            block()
        }
    }

    override fun onStateChange(state: AmaliaAudioPlayerState) {
        // States without progress are skipped entirely.
        state.getProgressOrNull()?.let { progress ->
            when (progress) {
                is AmaliaProgress.Finite -> {
                    runUncancellable {
                        val id = historyEntityMapper.getKey(playable)
                        // Progress is written before completion is marked, and both run in
                        // sequence inside the same coroutine.
                        playerHistoryRepository.setProgress(id, progress.position, progress.duration)
                        if (state.playbackState is AmaliaAudioPlayerPlaybackState.Content.Completed) {
                            playerHistoryRepository.markHasBeenCompleted(id)
                        }
                    }
                }

                else -> {
                    // Only finite progress is stored
                }
            }
        }
    }
}
