/*
 * Koin factory definition that builds a new StateMachineTrackingFactory from six lookups in the
 * scope.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.StateMachineTrackingFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StateMachineTrackingFactoryBlock : Lambda<StateMachineTrackingFactory>(2), (Scope, ParametersHolder) -> StateMachineTrackingFactory {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StateMachineTrackingFactory {
        // Each untyped get() resolves by the type of the matching constructor parameter, so all
        // six types need a definition here.
        return StateMachineTrackingFactory(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
