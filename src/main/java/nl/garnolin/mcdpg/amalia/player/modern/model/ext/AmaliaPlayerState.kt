/*
 * Reads the progress of a player state's playbackState, giving null unless it is an
 * AmaliaProgressState.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.ext

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

fun AmaliaPlayerState<*>.getProgressOrNull(): AmaliaProgress? {
    // The local val lets the smart cast to AmaliaProgressState apply.
    return when (val playbackState = playbackState) {
        is AmaliaProgressState -> playbackState.progress
        else -> null
    }
}
