/*
 * Holds the current state of one audio playable and moves it forward by passing each action, with
 * the current state, to a reducer. Every new state goes to the registered listeners, and a
 * Released state empties the listener list. dispose sends a Release action along the same path.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import java.util.concurrent.CopyOnWriteArrayList
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayerStartPosition
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateDefault
import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.AmaliaPlayerStateMachine

internal class AmaliaAudioPlayerStateMachine(
    val playable: AmaliaAudioPlayable,
    private val stateReducer: AmaliaAudioPlayerStateReducer
) : AmaliaPlayerStateMachine {

    /**
     * The copy-on-write list lets a listener add or remove listeners while notification is
     * running, without a concurrent modification error.
     */
    private val stateListeners = CopyOnWriteArrayList<AmaliaAudioPlayerStateListener>()

    var state: AmaliaAudioPlayerState = AmaliaAudioPlayerStateDefault.createState(playable.mediaId)
        /**
         * The field is set before listeners run, so a listener that reads state sees the new
         * value.
         */
        private set(value) {
            field = value
            stateListeners.forEach { listener ->
                listener.onStateChange(value)
            }
            // Notification above runs before this check, so listeners still receive the Released
            // state before they are cleared.
            when (value.playbackState) {
                is AmaliaAudioPlayerPlaybackState.Content -> {
                }

                is AmaliaAudioPlayerPlaybackState.Inactive.Stopped -> {
                }

                is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted -> {
                }

                is AmaliaAudioPlayerPlaybackState.Inactive.Released -> {
                    // Remove all listeners when released
                    stateListeners.clear()
                }

                else -> {
                }
            }
        }

    var startPosition: AmaliaAudioPlayerStartPosition = AmaliaAudioPlayerStartPosition.Resume

    fun addStateListener(listener: AmaliaAudioPlayerStateListener) {
        stateListeners.add(listener)
        // A new listener gets the current state at once instead of waiting for the next change.
        listener.onStateChange(state)
    }

    fun removeStateListener(listener: AmaliaAudioPlayerStateListener) {
        stateListeners.remove(listener)
    }

    override fun dispose() {
        onAction(action = AmaliaAudioPlayerStateAction.Release)
    }

    fun onAction(action: AmaliaAudioPlayerStateAction) {
        // The reducer picks the next state from the playable, the current state and the action.
        // The setter then notifies listeners even when the returned state equals the current one.
        val newState = stateReducer.reduce(
            playable = playable,
            currentState = state,
            action = action
        )
        state = newState
    }
}
