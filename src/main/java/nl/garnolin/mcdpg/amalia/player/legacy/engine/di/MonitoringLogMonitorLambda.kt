/*
 * Supplies a Koin definition that returns a newly constructed LogMonitor each time Koin invokes
 * it, ignoring both scope and parameters.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.monitoring.impl.LogMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitoringLogMonitorLambda : (Scope, ParametersHolder) -> Monitor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Monitor = LogMonitor()
}
