/*
 * Builds ConnectedAudioPlayer instances from a playable and a Media3 MediaController. It wraps the
 * controller into a PlayableMediaController with the injected factory. Every player it creates
 * receives the same state machine pool and main dispatcher.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import androidx.media3.session.MediaController
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool

internal class ConnectedAudioPlayerFactory(
    private val playableMediaControllerFactory: PlayableMediaControllerFactory,
    private val mainDispatcher: CoroutineDispatcher,
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool,
) {

    /**
     * Each call creates a new PlayableMediaController and a new player, while the state machine
     * comes from the pool's getOrCreateStateMachine for this playable.
     */
    fun create(playable: AmaliaAudioPlayable, mediaController: MediaController): ConnectedAudioPlayer {
        return ConnectedAudioPlayer(
            playable = playable,
            mediaController = playableMediaControllerFactory.create(
                playable = playable,
                mediaController = mediaController,
            ),
            stateMachinePool = stateMachinePool,
            mainDispatcher = mainDispatcher,
        )
    }
}
