package nl.garnolin.mcdpg.amalia.video.player.state

import java.util.concurrent.CopyOnWriteArrayList
import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.AmaliaPlayerStateMachine
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerStateAction

/**
 * State machine for [AmaliaVideoPlayer]
 */
internal class VideoPlayerStateMachine(
    private val playable: AmaliaVideoPlayable,
    private val stateReducer: VideoPlayerStateReducer
) : AmaliaPlayerStateMachine {

    private var state: AmaliaVideoPlayerState = AmaliaVideoPlayerState.default(playable)
    /**
     * Copy-on-write lets listeners add or remove themselves during onStateChange without breaking
     * the ongoing iteration.
     */
    private val stateListeners = CopyOnWriteArrayList<VideoPlayerStateListener>()

    /**
     * Updates state and passes it to all listeners
     * @param state the new state
     */
    private fun updateState(state: AmaliaVideoPlayerState) {
        this.state = state
        // Listeners are notified before the Released check, so they still receive the Released
        // state before being dropped.
        this.stateListeners.forEach { it.onStateChange(state) }
        if (state.playbackState is AmaliaVideoPlayerPlaybackState.Inactive.Released) {
            // After release no further states are delivered; listeners added later still get one
            // callback from addStateListener.
            this.stateListeners.clear()
        }
    }

    /**
     * Adds a [VideoPlayerStateListener] and immediately passes it the current state
     * @param listener that should receive state updates
     */
    fun addStateListener(listener: VideoPlayerStateListener) {
        this.stateListeners.add(listener)
        // The new listener is called immediately, so it never waits for the next action to learn
        // the state.
        listener.onStateChange(this.state)
    }

    override fun dispose() {
        // Clearing first means no listener hears the Release state produced by dispose.
        this.stateListeners.clear()
        this.onAction(AmaliaVideoPlayerStateAction.Release)
    }

    /**
     * Triggers an action and as a result updates state
     * @param action indicating an action player has taken
     */
    fun onAction(action: AmaliaVideoPlayerStateAction) {
        // The reducer always works from the stored state, so actions must be applied in order.
        this.updateState(stateReducer.reduce(playable = playable, currentState = state, action = action))
    }

    /**
     * Removes a [VideoPlayerStateListener]
     * @param listener that needs to be removed
     */
    fun removeStateListener(listener: VideoPlayerStateListener) {
        this.stateListeners.remove(listener)
    }

    /**
     * Factory class for [VideoPlayerStateMachine]
     * @param stateReducer needed to reduce state
     */
    internal class Factory(private val stateReducer: VideoPlayerStateReducer) {

        /**
         * Creates a [VideoPlayerStateMachine]
         * @param playable data to initialise player with
         * @return [VideoPlayerStateMachine] to use for interacting with player via states
         */
        fun create(playable: AmaliaVideoPlayable): VideoPlayerStateMachine {
            return VideoPlayerStateMachine(playable, stateReducer)
        }
    }
}
