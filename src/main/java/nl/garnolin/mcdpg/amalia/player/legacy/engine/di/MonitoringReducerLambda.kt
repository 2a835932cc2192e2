/*
 * Supplies a Koin definition that produces a MonitorReducer by resolving a Monitor and the SDK
 * settings from the scope and handing them to MonitorReducerFactory.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.MonitorReducer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.MonitorReducerFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitoringReducerLambda : (Scope, ParametersHolder) -> MonitorReducer {
    /**
     * The factory exists only for a single create call and is then discarded; the passed
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MonitorReducer =
        MonitorReducerFactory(
            scope.get<Monitor>(),
            scope.get<AmaliaSdkSettings>()
        ).create()
}
