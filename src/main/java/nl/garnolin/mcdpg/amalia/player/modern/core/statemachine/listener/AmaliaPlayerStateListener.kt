package nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

/**
 * Represents a listener that listens to state changes emitted by a [AmaliaPlayerStateMachine].
 */
interface AmaliaPlayerStateListener<T : AmaliaPlayerState<*>> {
    /**
     * Called whenever a new state is emitted by the associated [AmaliaPlayerStateMachine].
     *
     * @param state the new state
     */
    fun onStateChange(state: T)
}
