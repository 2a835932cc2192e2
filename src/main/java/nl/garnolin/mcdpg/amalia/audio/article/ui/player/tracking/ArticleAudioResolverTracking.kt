/*
 * Reports resolver tracking events for one article audio session. The Factory holds the shared
 * properties provider, reducer factory and exception mapper, and its create makes one instance per
 * session id. onInit must run first: it records the playback-mode property for the publication,
 * builds a reducer, and signals player init on it. onError maps any throwable to an audio
 * exception and forwards it to that reducer. Errors are dropped before onInit, or when the reducer
 * factory returned null.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.player.tracking

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer

internal class ArticleAudioResolverTracking(
    private val sessionId: String,
    private val articleAudioTrackingPropertiesProvider: ArticleAudioTrackingPropertiesProvider,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
) {
    /**
     * Null until onInit runs, and it stays null if the factory yields no reducer; each onInit call
     * replaces it.
     */
    private var resolverTrackingReducer: AmaliaAudioPlayerModernResolverTrackingReducer? = null

    fun onError(throwable: Throwable) {
        val exception = exceptionMapper.toAudioAmaliaException(throwable)

        resolverTrackingReducer?.onAmaliaException(exception)
    }

    fun onInit(publicationId: String) {
        articleAudioTrackingPropertiesProvider.onInit(publicationId)
        // The starting method is always click-to-play and the mode is always article embed;
        // onInitPlayer runs only on a non-null reducer.
        resolverTrackingReducer =
            resolverTrackingReducerFactory.create(
                mediaId = publicationId,
                trackingParameters = AmaliaAudioTrackingParameters(sessionId, AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay, MCDPGAudioPlayerPlaybackMode.ArticleAudioEmbed),
                playbackType = PlaybackType.Audio.Article,
            )?.also { it.onInitPlayer() }
    }

    class Factory(
        private val articleAudioTrackingPropertiesProvider: ArticleAudioTrackingPropertiesProvider,
        private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
        private val exceptionMapper: AmaliaNetworkExceptionMapper,
    ) {
        fun create(sessionId: String) =
            ArticleAudioResolverTracking(
                sessionId = sessionId,
                articleAudioTrackingPropertiesProvider = articleAudioTrackingPropertiesProvider,
                resolverTrackingReducerFactory = resolverTrackingReducerFactory,
                exceptionMapper = exceptionMapper,
            )
    }
}
