/*
 * Cycles through a fixed list of speeds. An unknown current speed counts as position 0, so the
 * next speed is 1.2. For example, 2 goes to 0.5, and 0.8 wraps to 1.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackspeed

object AmaliaPlaybackSpeedProvider {

    private val options = listOf(1f, 1.2f, 1.5f, 1.8f, 2f, 0.5f, 0.8f)
        .map { AmaliaPlayerSpeed(it) }

    private fun getSpeedIndex(speed: AmaliaPlayerSpeed): Int {
        val index = options.indexOf(speed)
        return if (index == -1) 0 else index
    }

    fun getNextPlaybackSpeed(currentSpeed: AmaliaPlayerSpeed): AmaliaPlayerSpeed {
        return options[(getSpeedIndex(currentSpeed) + 1) % options.size]
    }
}
