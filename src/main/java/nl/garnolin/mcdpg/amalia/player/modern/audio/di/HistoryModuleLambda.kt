/*
 * Registers PersistHistoryStateObserverFactory as a Koin factory, so every request builds a new
 * observer factory.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history.PersistHistoryStateObserverFactory
import org.koin.core.module.Module

internal object HistoryModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Both constructor arguments are resolved by their inferred types through get() each time
        // an instance is created.
        module.factory<PersistHistoryStateObserverFactory> { PersistHistoryStateObserverFactory(get(), get()) }
    }
}
