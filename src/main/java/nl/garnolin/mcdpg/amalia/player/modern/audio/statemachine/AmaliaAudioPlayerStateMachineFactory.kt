/*
 * Produces a state machine for a playable using the shared reducer, and each call returns a fresh
 * machine in its default state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

internal class AmaliaAudioPlayerStateMachineFactory(
    private val stateReducer: AmaliaAudioPlayerStateReducer
) {
    fun create(playable: AmaliaAudioPlayable) = AmaliaAudioPlayerStateMachine(
        playable = playable,
        stateReducer = stateReducer
    )
}
