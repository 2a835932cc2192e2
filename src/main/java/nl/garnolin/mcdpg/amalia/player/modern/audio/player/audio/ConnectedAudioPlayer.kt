/*
 * Connects one audio playable to a shared media player through a state machine taken from a pool.
 * Each command first goes to the state machine as an action, and is then passed to the
 * PlayableMediaController only while that controller owns the shared player. play is handled
 * differently: it stores the start position on the state machine and hands the whole current state
 * to the controller. dispose cancels the coroutine scope, sends a Released state to every listener
 * added here, and drops the state machine. After that, every method does nothing.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaController
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.util.platform.logging.LogLevel
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class ConnectedAudioPlayer(
    playable: AmaliaAudioPlayable,
    private val mediaController: PlayableMediaController,
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool,
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Nullable so that dispose can drop it. Every public method reads it through ?.let, so after
     * dispose they all return without effect.
     */
    private var stateMachine: AmaliaAudioPlayerStateMachine? = stateMachinePool.getOrCreateStateMachine(playable)
    private val coroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Only listeners registered through this instance, so that dispose detaches just these from
     * the pooled state machine and sends each one the final Released state.
     */
    private val addedStateListeners = mutableListOf<AmaliaAudioPlayerStateListener>()


    /**
     * The state machine always receives the action first, so its state reflects the command even
     * when another context holds the shared player. updatePlayer runs only when ownsSharedPlayer()
     * returns true.
     */
    private fun runAction(
        action: AmaliaAudioPlayerStateAction,
        updatePlayer: (PlayableMediaController) -> Unit
    ) {
        stateMachine?.let {

            it.onAction(action)

            //Only update player directly if player is owned by context
            if (mediaController.ownsSharedPlayer()) {
                this.log("Owns player! Running action immediately: $action", LogLevel.INFO)
                updatePlayer(mediaController)
            } else {
                this.log("Does not currently own player! Action has been queued: $action", LogLevel.INFO)
            }
        }
    }

    fun addStateListener(listener: AmaliaAudioPlayerStateListener) {
        // Once disposed, a listener passed here is not stored and never receives the Released
        // state.
        stateMachine?.let {
            addedStateListeners += listener
            it.addStateListener(listener)
        }
    }

    fun dispose() {
        // A second call to dispose stops here, because the first one set stateMachine to null.
        val stateMachine = stateMachine ?: return

        coroutineScope.cancel("Player disposed")

        // Copies the machine's current state and replaces only playbackState, so every other field
        // still reaches listeners as it was.
        val releasedState =
            stateMachine.state.copy(playbackState = AmaliaAudioPlayerPlaybackState.Inactive.Released())

        // Listeners are removed from the state machine, not from addedStateListeners, which is
        // cleared only after the loop ends.
        addedStateListeners.forEach { listener ->
            this.stateMachine?.removeStateListener(listener)
            listener.onStateChange(releasedState)
        }
        addedStateListeners.clear()
        this.stateMachine = null
    }

    fun pause() {
        runAction(AmaliaAudioPlayerStateAction.Pause) { mediaController ->
            mediaController.pause()
        }
    }

    /**
     * Does not go through runAction, so no action is sent and the call does not depend on
     * ownsSharedPlayer(). The start position must be set before reading state, so that it is part
     * of the state passed to play.
     */
    fun play(startPosition: AmaliaAudioPlayerStartPosition) {
        stateMachine?.let { stateMachine ->
            stateMachine.startPosition = startPosition
            mediaController.play(
                state = stateMachine.state,
            )
        }
    }

    fun seek(positionMillis: Long) {
        // The same millisecond value is used for both the recorded action and seekTo.
        val action = AmaliaAudioPlayerStateAction.Seek(
            position = positionMillis
        )

        runAction(action) { mediaController ->
            mediaController.seekTo(positionMillis)
        }
    }

    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed) {
        runAction(
            AmaliaAudioPlayerStateAction.SetPlaybackSpeed(speed),
        ) { mediaController ->
            mediaController.setPlaybackSpeed(speed.value)
        }
    }

    fun setVolume(volume: AmaliaPlayerVolume) {
        runAction(AmaliaAudioPlayerStateAction.SetVolume(volume = volume)) { mediaController ->
            mediaController.setVolume(volume.value)
        }
    }

    fun stop() {
        runAction(AmaliaAudioPlayerStateAction.Stop) { mediaController ->
            mediaController.stop()
        }
    }
}
