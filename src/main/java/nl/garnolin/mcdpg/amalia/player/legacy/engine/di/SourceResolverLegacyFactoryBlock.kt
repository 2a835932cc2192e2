/*
 * Koin factory definition that assembles a new SourceResolverLegacy on each request from three
 * resolvers taken from the scope: a podcast resolver, a video resolver and a clip resolver.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SourceResolverLegacyFactoryBlock : Lambda<SourceResolverLegacy>(2), (Scope, ParametersHolder) -> SourceResolverLegacy {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SourceResolverLegacy {
        // All three are looked up by their explicit types before the constructor runs, so a
        // missing definition for any one stops the build; the argument order must match the
        // constructor's parameters.
        return SourceResolverLegacy(
            scope.get<MyChannelsPodcastResolver>(),
            scope.get<MyChannelsVideoResolver>(),
            scope.get<OmnyStudioClipResolver>()
        )
    }
}
