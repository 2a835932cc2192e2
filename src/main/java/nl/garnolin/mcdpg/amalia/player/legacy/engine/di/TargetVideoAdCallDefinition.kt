package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetVideoAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The `Koin` definition class for creating an instance of [TargetVideoAdCall].
 *
 * This class specifies how the [TargetVideoAdCall] instance should be provided by Koin.
 *
 * @see [TargetVideoAdCall]
 */
internal object TargetVideoAdCallDefinition : Function2<Scope, ParametersHolder, TargetVideoAdCall> {
    /**
     * Creates and returns an instance of [TargetVideoAdCall] with the required dependencies.
     *
     * This method constructs an instance of [TargetVideoAdCall] using the provided `state machine`,
     * `repository`, and `dispatchers`.
     * Dependencies are injected from the `Koin` dependency container, with various qualifiers to
     * fetch the appropriate dispatchers for scheduling coroutine executions.
     *
     * @param p1 The [Scope] instance to retrieve dependencies registered in the current context.
     * @param p2 A [ParametersHolder] whose first parameter is the [StateMachine] to be injected into the
     *  [TargetVideoAdCall] constructor.
     * @return An initialized instance of [TargetVideoAdCall].
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TargetVideoAdCall {
        // Requires the caller to pass a StateMachine as the first parameter, otherwise component1
        // throws at resolution time. Since this is a factory, each resolution creates a fresh call
        // tied to that state machine. Keep the main dispatcher before the IO dispatcher, as only
        // the qualifiers distinguish them.
        return TargetVideoAdCall(
            p2.component1<StateMachine>(),
            p1.get<EngineLegacyRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}
