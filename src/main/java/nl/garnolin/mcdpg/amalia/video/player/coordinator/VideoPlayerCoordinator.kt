/*
 * Tracks the live video players and keys each by its playable id. getPlayer reuses a matching
 * player or builds one through the factory. The factory is handed two callbacks: one pauses every
 * other player, and one removes the player from the list. All methods share one list, so the first
 * player found for an id wins.
 */
package nl.garnolin.mcdpg.amalia.video.player.coordinator

import java.util.concurrent.CopyOnWriteArrayList

import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerFactory
import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerImpl
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

class VideoPlayerCoordinator(private val videoPlayerFactory: VideoPlayerFactory) :
    AmaliaVideoPlayerCoordinator {
    /**
     * A copy-on-write list, so each forEach walks a snapshot and removals during a loop do not
     * disturb it.
     */
    private val players = CopyOnWriteArrayList<AmaliaVideoPlayer>()

    override fun disposeAll() {
        players.forEach {
            it.dispose()
        }
        players.clear()
    }

    override fun disposePlayer(playable: AmaliaVideoPlayable) {
        this.disposePlayer(playable.playableId)
    }

    override fun disposePlayer(playableId: String) {
        players.forEach {
            // This disposes every matching player but leaves it in the list. Only removePlayer,
            // reached through the factory callback, removes entries.
            if (it.playableId == playableId) it.dispose()
        }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    override fun getAll() = players

    /**
     * When a player is already created for [playable], that player is returned
     * When a player does not exist for [playable], a new player is created.
     * @param playable The playable object
     * @return The player provided (or created) for [playable].
     */
    override fun getPlayer(playable: AmaliaVideoPlayable): AmaliaVideoPlayer =
        findPlayer(playable) ?: createPlayer(playable)

    override fun hasPlayer(playable: AmaliaVideoPlayable): Boolean =
        findPlayer(playable) != null

    override fun pauseAll() {
        players.forEach {
            it.pause()
        }
    }

    /**
     * First callback: when a player reports itself, all players with another id are paused, so one
     * player plays at a time. Second callback: drops every entry with that player's id.
     */
    private fun createPlayer(playable: AmaliaVideoPlayable): VideoPlayerImpl = videoPlayerFactory.create(
        playable,
        { pausePlayers(it) },
        { removePlayer(it.playableId) }
    ).also {
        players.add(it)
    }

    /**
     * Compares by playableId only, so two playable objects with equal ids resolve to the same
     * player.
     */
    private fun findPlayer(playable: AmaliaVideoPlayable) = players.firstOrNull {
        it.playableId == playable.playableId
    }

    private fun pausePlayers(except: AmaliaVideoPlayer) {
        players.forEach {
            if (it.playableId != except.playableId) it.pause()
        }
    }

    private fun removePlayer(playableId: String) {
        players.removeAll { it.playableId == playableId }
    }
}
