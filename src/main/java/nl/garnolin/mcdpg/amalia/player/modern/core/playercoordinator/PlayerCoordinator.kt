package nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable

/*
 * Reading this:
 * * A "player coordinator" keeps track of all available players
 *   * A player coordinator might only provide a convenience API for multiple players, in which case it doesn't do anything special with it's players
 *   * A player coordinator might intervene with a player
 */
interface PlayerCoordinator<Playable : AmaliaPlayable, Player : AmaliaPlayer<*, *, *>> {

    /**
     * Dispose is part of the contract, so a coordinator can release its own resources besides
     * those of its players.
     */
    fun getAll(): List<Player>
    fun dispose()
}
