/*
 * Builds LocalVideoPlayerCoordinator instances from a shared player factory and main dispatcher.
 * Each create() call returns a new coordinator with its own pool and coroutine scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory

internal class LocalVideoPlayerCoordinatorFactory(
    private val videoPlayerFactory: VideoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) {

    fun create(): LocalVideoPlayerCoordinator {
        return LocalVideoPlayerCoordinator(
            videoPlayerFactory = videoPlayerFactory,
            mainDispatcher = mainDispatcher
        )
    }
}
