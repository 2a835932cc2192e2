/*
 * Tells Koin how to build a MyChannelsVideoResolver. It takes the engine's legacy repository, the
 * main-qualified dispatcher and the IO-qualified dispatcher from the calling scope. The resolver
 * is registered as a factory, so every lookup builds a new instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LongMethod")
internal object MyChannelsVideoResolverDefinition : Function2<Scope, ParametersHolder, MyChannelsVideoResolver> {
    /**
     * Resolution throws inside Koin if the repository or either qualified dispatcher is missing
     * from the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MyChannelsVideoResolver {
        return MyChannelsVideoResolver(
            p1.get<EngineLegacyRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
}
