/*
 * Koin definition that wraps the scope's AmaliaCrashlytics in an AudioPlayerMonitor.
 * MonitorModuleLambda registers it as a factory, so every request creates a new monitor.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioPlayerMonitorLambda : Function2<Scope, ParametersHolder, AudioPlayerMonitor> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): AudioPlayerMonitor {
        return AudioPlayerMonitor(
            factory.get<AmaliaCrashlytics>(),
        )
    }
}
