/*
 * Supplies a Koin definition that assembles a StateMachineTrackingFactory from six dependencies
 * resolved from the calling scope, including the MonitorReducer, so all six types must be
 * resolvable wherever this definition runs.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.MonitorReducer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.StateMachineTrackingFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingAdProperties
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitoringTrackingLambda : (Scope, ParametersHolder) -> StateMachineTrackingFactory {
    /**
     * Each dependency is resolved by type with no qualifier, and the parameters argument is
     * ignored; if any of the six is unregistered, the failure happens when Koin invokes this
     * lambda rather than when the module is loaded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StateMachineTrackingFactory =
        StateMachineTrackingFactory(
            scope.get<AmaliaSdkSettings>(),
            scope.get<MonitorReducer>(),
            scope.get<AmaliaTrackingDispatcher>(),
            scope.get<AmaliaPlayerTrackingAdProperties>(),
            scope.get<AmaliaPlayerTrackingSceneProvider>(),
            scope.get<AmaliaDelayedLoopableTask.Factory>()
        )
}
