/*
 * Koin factory definition that gives every Monitor request a new LogMonitor; it takes nothing from
 * the scope and ignores its parameters.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.monitoring.impl.LogMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitorFactoryBlock : Lambda<Monitor>(2), (Scope, ParametersHolder) -> Monitor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Monitor {
        return LogMonitor()
    }
}
