/*
 * Reports audio resolver events for one article to a tracking reducer. onInit builds a reducer for
 * a publication and stores it in a field. onError maps a failure to an Amalia exception and
 * forwards it to that stored reducer, so onInit has to run before any error can be tracked.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.tracking

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer

internal class AmaliaArticleAudioResolverTracking(
    private val trackingParameters: AmaliaAudioTrackingParameters,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val exceptionMapper: AmaliaNetworkExceptionMapper
) {
    /**
     * Null until onInit runs. Each later onInit call replaces the earlier reducer.
     */
    private var resolverTrackingReducer: AmaliaAudioPlayerModernResolverTrackingReducer? = null

    fun onError(throwable: Throwable) {
        val amaliaException = exceptionMapper.toAudioAmaliaException(throwable)
        // An error that arrives before onInit is dropped because there is no reducer yet, although
        // the mapping above still runs.
        resolverTrackingReducer?.onAmaliaException(amaliaException)
    }

    fun onInit(publicationId: String) {
        // The playback type is fixed to article audio, so every reducer this class builds is
        // tagged the same way.
        val reducer = resolverTrackingReducerFactory.create(
            publicationId,
            trackingParameters,
            PlaybackType.Audio.Article
        )
        resolverTrackingReducer = reducer
        reducer?.onInitPlayer()
    }

    class Factory(
        private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
        private val exceptionMapper: AmaliaNetworkExceptionMapper
    ) {
        /**
         * The dependencies shared by all instances are held by the factory, and only the tracking
         * parameters change from one created instance to the next.
         */
        fun create(trackingParameters: AmaliaAudioTrackingParameters) = AmaliaArticleAudioResolverTracking(
            trackingParameters,
            resolverTrackingReducerFactory,
            exceptionMapper
        )
    }
}
