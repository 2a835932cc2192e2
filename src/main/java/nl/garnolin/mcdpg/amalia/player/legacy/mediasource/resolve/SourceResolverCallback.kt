package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

/**
 * Callback interface for source resolvers to communicate when a source has finished resolving.
 */
interface SourceResolverCallback {
    /**
     * Called once the resolver has a playable source, which may be a different instance from the
     * one it was given.
     */
    fun onSourceResolved(source: AmaliaMediaSource)
}
