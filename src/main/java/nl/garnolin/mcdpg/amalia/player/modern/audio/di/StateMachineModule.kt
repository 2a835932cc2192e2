/*
 * Adds factory bindings for the audio state reducer and the state machine factory. Each one takes
 * a single dependency resolved by type, so each injection builds new instances.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.module.Module
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachineFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateReducer

internal object StateMachineModule: (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory { AmaliaAudioPlayerStateReducer(get()) }
            factory { AmaliaAudioPlayerStateMachineFactory(get()) }
        }
    }
}
