/*
 * Koin factory definition that builds a new MonitorReducer from one scope dependency and the
 * analytics flag in the SDK logging settings.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.MonitorReducer
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MonitorReducerFactoryBlock : Lambda<MonitorReducer>(2), (Scope, ParametersHolder) -> MonitorReducer {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MonitorReducer {
        // The first get() resolves by the type of the constructor's first parameter, and the flag
        // is read each time, so a reducer keeps the value current when it was built.
        return MonitorReducer(scope.get(), scope.get<AmaliaSdkSettings>().logging.analyticsEnabled)
    }
}
