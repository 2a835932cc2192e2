/*
 * Groups the volume and playback speed that an audio player state holds into one read-only data
 * class.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

data class AmaliaAudioPlayerConfigState(
    val volume: AmaliaPlayerVolume,
    val speed: AmaliaPlayerSpeed
)
