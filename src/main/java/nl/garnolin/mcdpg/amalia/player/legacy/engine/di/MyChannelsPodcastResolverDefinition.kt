/*
 * Builds a MyChannelsPodcastResolver for Koin from the current scope. It supplies the podcast
 * episode repository and two coroutine dispatchers, chosen by the main and IO qualifiers. The
 * module list registers this object as a factory, so Koin calls invoke once for every request.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LongMethod")
internal object MyChannelsPodcastResolverDefinition :
    Function2<Scope, ParametersHolder, MyChannelsPodcastResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MyChannelsPodcastResolver {
        // Both dispatchers have the same type, so swapping the main and IO lines would still
        // compile but would put each dispatcher in the wrong constructor slot.
        return MyChannelsPodcastResolver(
            p1.get<AmaliaPodcastEpisodeRepository>(),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            p1.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}
