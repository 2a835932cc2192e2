/*
 * Immutable volume and speed settings for the video player. Speed defaults to
 * AmaliaPlayerSpeed(1.0f) when it is not given.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

data class AmaliaVideoPlayerConfigState(
    val volume: AmaliaPlayerVolume,
    val speed: AmaliaPlayerSpeed = AmaliaPlayerSpeed(1.0f)
)
