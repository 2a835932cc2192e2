/*
 * Forwards podcast playlist resolving events to an audio resolver tracking reducer. onInit builds
 * a reducer for the given id and tracking parameters with the podcast audio playback type, then
 * signals player init. onError maps a throwable to an audio exception and hands it to that
 * reducer. Because the reducer exists only after onInit, errors reported before it are not
 * forwarded.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer

internal class PodcastPlaylistEmbedResolverTracking(
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val exceptionMapper: AmaliaNetworkExceptionMapper
) {
    /**
     * Keeps the shared dependencies so each create call yields a new tracker with its own empty
     * reducer slot.
     */
    public class Factory(
        private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
        private val exceptionMapper: AmaliaNetworkExceptionMapper
    ) {
        public fun create(): PodcastPlaylistEmbedResolverTracking = PodcastPlaylistEmbedResolverTracking(resolverTrackingReducerFactory, exceptionMapper)
    }

    /**
     * Null until onInit runs; each later onInit call replaces it with a fresh reducer.
     */
    private var resolverTrackingReducer: AmaliaAudioPlayerModernResolverTrackingReducer? = null

    /**
     * The throwable is converted first, then passed on only if a reducer has been created.
     */
    public fun onError(throwable: Throwable) {
        val exception = exceptionMapper.toAudioAmaliaException(throwable)
        resolverTrackingReducer?.onAmaliaException(exception)
    }

    public fun onInit(mcId: String, trackingParameters: AmaliaAudioTrackingParameters) {
        resolverTrackingReducer = resolverTrackingReducerFactory.create(mcId, trackingParameters, PlaybackType.Audio.Podcast)
        resolverTrackingReducer?.onInitPlayer()
    }
}
