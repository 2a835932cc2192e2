/*
 * Module body that registers three factory definitions, so each request for a Monitor,
 * MonitorReducer or StateMachineTrackingFactory builds a new instance through the named definition
 * rather than sharing one.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.MonitorReducer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.StateMachineTrackingFactory
import org.koin.core.module.Module

internal object MonitoringModuleBlock : Lambda<Unit>(1), (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory<Monitor>(definition = MonitoringLogMonitorLambda)
        module.factory<MonitorReducer>(definition = MonitoringReducerLambda)
        module.factory<StateMachineTrackingFactory>(definition = MonitoringTrackingLambda)
    }
}
