/*
 * Creates audio players from playables through a factory and keeps each one in a pool until its
 * state flow reports Released, then drops it. One coroutine scope on the main dispatcher runs a
 * watcher for each created player. dispose cancels those watchers first, then disposes and clears
 * every pooled player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

class LocalAudioPlayerCoordinator(
    private val audioPlayerFactory: AudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) : AudioPlayerCoordinator {
    /**
     * A single scope for all release watchers, so dispose can cancel them together.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher)

    private val allPlayers = mutableListOf<AmaliaAudioPlayer>()
    private fun addPlayerToPool(player: AmaliaAudioPlayer) {
        allPlayers.add(player)
    }

    private fun removePlayerFromPool(player: AmaliaAudioPlayer) {
        allPlayers.remove(player)
    }

    override fun dispose() {
        // Cancelling first keeps the watchers from running their removal on the list that forEach
        // and clear below are working through.
        coroutineScope.cancel()
        allPlayers.forEach { it.dispose() }
        allPlayers.clear()
    }

    /**
     * Returns the live pool list, not a snapshot, so callers see later additions and removals.
     */
    override fun getAll(): List<AmaliaAudioPlayer> = allPlayers

    override fun getPlayer(playable: AmaliaAudioPlayable): AmaliaAudioPlayer {
        return audioPlayerFactory.create(playable).also { player ->
            addPlayerToPool(player = player)
            coroutineScope.launch {
                // Wait until release state is flowed
                player.stateFlow.firstOrNull { it.playbackState is AmaliaAudioPlayerPlaybackState.Inactive.Released }
                // Remove player from pool
                removePlayerFromPool(player = player)
            }
        }
    }
}
