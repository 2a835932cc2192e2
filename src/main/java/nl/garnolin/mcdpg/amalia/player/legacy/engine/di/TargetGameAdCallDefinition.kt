package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetGameAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The `Koin` definition class for creating an instance of [TargetGameAdCall].
 *
 * This class specifies how the [TargetGameAdCall] instance should be provided by Koin.
 *
 * @see [TargetGameAdCall]
 */
internal object TargetGameAdCallDefinition : Function2<Scope, ParametersHolder, TargetGameAdCall> {
    /**
     * Creates and returns an instance of [TargetGameAdCall] with the required dependencies.
     *
     * This method constructs an instance of [TargetGameAdCall] using the provided `state machine`, `repository`, and
     * `dispatchers`.
     * Dependencies are injected from the `Koin` dependency container, with various qualifiers to
     * fetch the appropriate dispatchers for scheduling coroutine executions.
     *
     * @param p1 The [Scope] instance to retrieve dependencies registered in the current context.
     * @param p2 A [ParametersHolder] whose first parameter is the [StateMachine] to be injected into the
     *  [TargetGameAdCall] constructor.
     * @return An initialized instance of [TargetGameAdCall].
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TargetGameAdCall {
        // The first injection parameter must be a StateMachine; a missing or differently typed
        // parameter makes component1 fail when the factory runs. Because each factory call builds
        // a new instance, every caller gets a call bound to its own state machine. Main and IO
        // dispatchers share a type, so their order here matters.
        return TargetGameAdCall(
            p2.component1<StateMachine>(),
            p1.get<EngineLegacyRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}
