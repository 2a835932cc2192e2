/*
 * Adds relative seeking and muting to any AmaliaPlayer. Both seek helpers read progress from the
 * player's current state and return without seeking unless it is finite. Otherwise they clamp the
 * target and pass it to seek, while muting picks one of two default volumes.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.ext

import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

private fun AmaliaPlayer<*, *, *>.getProgressForSkip(): AmaliaProgress.Finite? {
    val progress = state.playbackState.getProgressOrUnknown()
    return if (progress is AmaliaProgress.Finite) {
        progress
    } else {
        log("Aborting skip - progress is not finite")
        null
    }
}

fun AmaliaPlayer<*, *, *>.seekBackwards(millis: Long) {
    val progressForSkip = getProgressForSkip() ?: return
    // The result never goes below zero; for example, position 3000 minus 5000 seeks to 0.
    seek((progressForSkip.position - millis).coerceAtLeast(0))
}

fun AmaliaPlayer<*, *, *>.seekForwards(millis: Long) {
    val progressForSkip = getProgressForSkip() ?: return
    // The target stops one second before the end; for example, position 59500 plus 10000 with
    // duration 60000 seeks to 59000.
    seek((progressForSkip.position + millis).coerceAtMost(progressForSkip.duration - 1000))
}

fun AmaliaPlayer<*, *, *>.setMuted(muted: Boolean) {
    setVolume(if (muted) AmaliaPlayerVolumeDefault.OFF else AmaliaPlayerVolumeDefault.ON)
}
