/*
 * Applies dispose or pause to every player the coordinator returns from getAll, in list order.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer

fun PlayerCoordinator<*, *>.disposeAll() {
    getAll().forEach(AmaliaPlayer<*, *, *>::dispose)
}

fun PlayerCoordinator<*, *>.pauseAll() {
    getAll().forEach(AmaliaPlayer<*, *, *>::pause)
}
