/*
 * Extends the fixed-media delegate with a way to swap in a new media source.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

interface PlayerManagerDelegate : PlayerManagerFixedMediaDelegate {
    /**
     * The resolver callback defaults to null, so callers may leave it out.
     */
    fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback? = null)
}
