package nl.garnolin.mcdpg.amalia.video.player.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

/**
 * AmaliaVideoPlayerConfigState.
 *
 * Video configuration state for the player.
 *
 * @param volume indication of the player volume
 * @param speed indication of the player speed
 * @see AmaliaPlayerSpeed for the speed values
 */
data class AmaliaVideoPlayerConfigState private constructor(
    val volume: AmaliaPlayerVolume,
    val speed: AmaliaPlayerSpeed
) {
    companion object {
        /**
         * The constructor is private, so this shared instance is the only way to obtain a state
         * here; full volume and normal speed, both 1.0f.
         */
        private val defaultState = AmaliaVideoPlayerConfigState(
            volume = AmaliaPlayerVolume(1.0f),
            speed = AmaliaPlayerSpeed(1.0f)
        )

        /**
         * AmaliaVideoPlayerConfigState.
         *
         * return the default config state
         */
        val default get() = defaultState
    }
}
