/*
 * Builds a fresh VideoPlayerCoordinator around the injected player factory each time create is
 * called.
 */
package nl.garnolin.mcdpg.amalia.video.player.coordinator

import nl.garnolin.mcdpg.amalia.video.player.core.VideoPlayerFactory

internal class VideoPlayerCoordinatorFactory(
    private val videoPlayerFactory: VideoPlayerFactory
) {
    fun create() = VideoPlayerCoordinator(videoPlayerFactory)
}
