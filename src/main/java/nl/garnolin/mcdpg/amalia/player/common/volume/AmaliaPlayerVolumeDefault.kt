/*
 * Shared volume presets: full at 1.0 and muted at 0.0.
 */
package nl.garnolin.mcdpg.amalia.player.common.volume

object AmaliaPlayerVolumeDefault {
    val ON = AmaliaPlayerVolume(1.0f)
    val OFF = AmaliaPlayerVolume(0.0f)
}
