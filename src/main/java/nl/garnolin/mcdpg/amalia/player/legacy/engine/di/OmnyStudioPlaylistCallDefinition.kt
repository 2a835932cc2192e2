package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioPlaylistCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The `Koin` definition class for creating an instance of [OmnyStudioPlaylistCall].
 *
 * This class specifies how the [OmnyStudioPlaylistCall] instance should be provided by Koin.
 *
 * @see [OmnyStudioPlaylistCall]
 */
internal object OmnyStudioPlaylistCallDefinition : Function2<Scope, ParametersHolder, OmnyStudioPlaylistCall> {
    /**
     * Creates and returns an instance of [OmnyStudioPlaylistCall] with the required dependencies.
     *
     * This method constructs an instance of [OmnyStudioPlaylistCall] using the provided `state machine`,
     * `repository`, and `dispatchers`.
     * Dependencies are injected from the `Koin` dependency container, with various qualifiers to
     * fetch the appropriate dispatchers for scheduling coroutine executions.
     *
     * @param p1 The [Scope] instance to retrieve dependencies registered in the current context.
     * @param p2 A [ParametersHolder] whose first parameter is the [StateMachine] to be injected into the
     *  [OmnyStudioPlaylistCall] constructor.
     * @return An initialized instance of [OmnyStudioPlaylistCall].
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OmnyStudioPlaylistCall {
        // Unlike the resolvers, this needs a caller-supplied StateMachine as the first injection
        // parameter; resolving without parametersOf supplying one fails at component1. The
        // remaining dependencies come from the scope, with main before IO dispatcher matching the
        // constructor order.
        return OmnyStudioPlaylistCall(
            p2.component1<StateMachine>(),
            p1.get<EngineLegacyRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}
