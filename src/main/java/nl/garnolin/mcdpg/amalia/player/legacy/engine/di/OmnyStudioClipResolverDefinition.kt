/*
 * Supplies Koin with a way to construct an OmnyStudioClipResolver. The resolver is wired to the
 * shared legacy repository plus the main and IO dispatchers, all read from the scope p1. As a
 * factory definition, each request yields a new resolver.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LongMethod")
internal object OmnyStudioClipResolverDefinition : Function2<Scope, ParametersHolder, OmnyStudioClipResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OmnyStudioClipResolver {
        // The qualifier alone tells the two dispatchers apart, so the main line must stay before
        // the IO line to match the constructor order.
        return OmnyStudioClipResolver(
            p1.get<EngineLegacyRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}
