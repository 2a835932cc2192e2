/*
 * Builds a new local coordinator on every create call, passing on the stored player factory and
 * main dispatcher, so each result has its own pool and scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory

class LocalAudioPlayerCoordinatorFactory(
    private val audioPlayerFactory: AudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) {

    fun create() =
        LocalAudioPlayerCoordinator(
            audioPlayerFactory = audioPlayerFactory,
            mainDispatcher = mainDispatcher
        )
}
