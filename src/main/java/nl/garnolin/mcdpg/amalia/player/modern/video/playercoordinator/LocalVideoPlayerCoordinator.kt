/*
 * Keeps a pool of every video player it hands out and tears them down together. getPlayer builds a
 * new player on each call, adds it to the list and starts a watcher on the main dispatcher that
 * removes the player once its state turns Released. dispose cancels the watchers, disposes each
 * pooled player and clears the list.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory

internal class LocalVideoPlayerCoordinator (
    private val videoPlayerFactory: VideoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
): VideoPlayerCoordinator {
    private val coroutineScope = CoroutineScope(mainDispatcher)

    private val allPlayers = mutableListOf<AmaliaVideoPlayer>()

    private fun addPlayerToPool(player: AmaliaVideoPlayer){
        allPlayers.add(player)
    }

    private fun removePlayerFromPool(player: AmaliaVideoPlayer){
        allPlayers.remove(player)
    }

    override fun dispose() {
        // The scope is cancelled first, so the watchers stop and never remove entries; the loop
        // and clear() alone empty the list.
        coroutineScope.cancel()

        for(player in allPlayers) {
            player.dispose()
        }
        allPlayers.clear()
    }

    override fun getAll(): List<AmaliaVideoPlayer>{
        // This is the live list, not a copy, so callers see later additions and removals.
        return allPlayers
    }

    override fun getPlayer(playable: AmaliaVideoPlayable): AmaliaVideoPlayer {
        val player = videoPlayerFactory.create(playable)
        addPlayerToPool(player)

        // Drop the player from the pool once it has been released
        coroutineScope.launch {
            // firstOrNull suspends until a Released snapshot arrives. If the scope is cancelled
            // first, it throws and the removal is skipped.
            player.stateFlow.firstOrNull { it.playbackState is AmaliaVideoPlayerPlaybackState.Inactive.Released}
            removePlayerFromPool(player)
        }

        return player
    }
}
