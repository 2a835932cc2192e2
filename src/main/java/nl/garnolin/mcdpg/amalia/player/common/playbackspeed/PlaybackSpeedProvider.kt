/*
 * Steps playback speed through a fixed cycle that wraps around.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackspeed

public object PlaybackSpeedProvider {

    private val options = listOf(
        1f, 1.2f, 1.5f, 1.8f, 2f, 0.5f, 0.8f
    ).map(::AmaliaPlayerSpeed)

    private fun getSpeedIndex(speed: AmaliaPlayerSpeed) = options
        .indexOf(speed)
        .takeIf { it != -1 }
        ?: 0

    /**
     * An unknown speed counts as index 0 and moves to 1.2x; 0.8x at index 6 gives (6 + 1) % 7 = 0,
     * back to 1x.
     */
    public fun getNextPlaybackSpeed(currentSpeed: AmaliaPlayerSpeed): AmaliaPlayerSpeed =
        options[(getSpeedIndex(currentSpeed) + 1) % options.size]
}
