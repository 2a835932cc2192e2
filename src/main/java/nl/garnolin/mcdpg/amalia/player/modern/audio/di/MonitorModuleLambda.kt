/*
 * Registers AudioPlayerMonitor in a Koin module as a factory, with AudioPlayerMonitorLambda
 * supplying each new instance.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import org.koin.core.module.Module

internal object MonitorModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<AudioPlayerMonitor>(definition = AudioPlayerMonitorLambda)
    }
}
