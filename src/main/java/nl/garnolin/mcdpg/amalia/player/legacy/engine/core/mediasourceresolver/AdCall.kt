/*
 * Defines a contract that maps a player key and media source to a flow of same-typed sources.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

interface AdCall<MediaSourceType : AmaliaMediaSource> {
    fun execute(playerKey: String, src: MediaSourceType): Flow<MediaSourceType>
}
