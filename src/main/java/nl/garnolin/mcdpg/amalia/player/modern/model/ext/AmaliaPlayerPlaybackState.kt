/*
 * Extracts progress from a playback state when that state carries one.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.ext

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

fun AmaliaPlayerPlaybackState.getProgressOrNull() = when (this) {
    is AmaliaProgressState -> progress
    else -> null
}

/**
 * Falls back to AmaliaProgress.Unknown, so callers always get a non-null progress.
 */
fun AmaliaPlayerPlaybackState.getProgressOrUnknown() =
    getProgressOrNull() ?: AmaliaProgress.Unknown
