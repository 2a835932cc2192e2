/*
 * Registers the media source resolvers and the target ad calls in whatever Koin module it is
 * invoked with, pairing each type with its own definition object. Every registration here uses
 * factory, so each lookup runs the definition again and builds a fresh instance rather than
 * sharing one.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioPlaylistCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetGameAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetVideoAdCall
import org.koin.core.module.Module

internal object CallModuleLambda : Function1<Module, Unit> by { module ->

    // Media source resolvers
    module.factory<MyChannelsPodcastResolver>(definition = MyChannelsPodcastResolverDefinition)
    module.factory<MyChannelsVideoResolver>(definition = MyChannelsVideoResolverDefinition)
    module.factory<OmnyStudioClipResolver>(definition = OmnyStudioClipResolverDefinition)
    module.factory<OmnyStudioPlaylistCall>(definition = OmnyStudioPlaylistCallDefinition)

    // Target Ad Calls
    module.factory<TargetGameAdCall>(definition = TargetGameAdCallDefinition)
    /**
     * Like the resolvers above, the ad calls are factories; changing one to single would make
     * every consumer share one instance for the life of the Koin container.
     */
    module.factory<TargetVideoAdCall>(definition = TargetVideoAdCallDefinition)
}
