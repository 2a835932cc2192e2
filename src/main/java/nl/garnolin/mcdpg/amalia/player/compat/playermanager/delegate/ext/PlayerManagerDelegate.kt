/*
 * Adds mute and clamped skip helpers built only on setVolume, seek, position and length.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext

import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerFixedMediaDelegate

fun PlayerManagerFixedMediaDelegate.setMuted(muted: Boolean) {
    setVolume(if (muted) AmaliaPlayerVolumeDefault.OFF else AmaliaPlayerVolumeDefault.ON)
}

fun PlayerManagerFixedMediaDelegate.skipBackwards(millis: Long) {
    // Clamps at zero: a position of 3000 minus 10000 seeks to 0.
    seek(maxOf(0L, position - millis))
}

fun PlayerManagerFixedMediaDelegate.skipForwards(millis: Long) {
    // Stops one second before the end: with length 60000, position 59500 and a skip of 10000, it
    // seeks to 59000.
    seek(minOf(length - 1000, position + millis))
}
