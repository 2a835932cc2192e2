/*
 * Reports resolver tracking events, player init and errors, for audio actions before any player
 * exists. Each event builds a fresh reducer from the factory, keyed by the media id, tracking
 * parameters and playback type taken from the action. No reducer is kept between an onLoad and a
 * later onError for the same item. Article errors arrive as any Throwable and are first mapped to
 * an audio AmaliaException, while podcast errors are already AmaliaException and pass straight
 * through.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent

internal class PlayAudioActionResolverTracking(
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val exceptionMapper: AmaliaNetworkExceptionMapper
) {

    /**
     * Article audio uses the publication id as its media id and the Article playback type.
     */
    private fun createResolverTrackingReducerForArticleAudio(
        action: AmaliaAuthAction.PlayArticleAudio
    ): AmaliaAudioPlayerModernResolverTrackingReducer {
        val articleAudioMetadata = action.articleAudioMetadata
        return resolverTrackingReducerFactory.create(
            mediaId = articleAudioMetadata.publicationId,
            trackingParameters = action.trackingParameters,
            playbackType = PlaybackType.Audio.Article
        )
    }

    private fun createResolverTrackingReducerForPodcastIntent(
        podcastIntent: AmaliaPodcastIntent
    ): AmaliaAudioPlayerModernResolverTrackingReducer {
        return resolverTrackingReducerFactory.create(
            mediaId = podcastIntent.mcId,
            trackingParameters = podcastIntent.audioTrackingParameters,
            playbackType = PlaybackType.Audio.Podcast
        )
    }

    /**
     * This takes the same inputs as onLoad, so the error is reported against the same media id and
     * parameters as the earlier init.
     */
    fun onError(exception: Throwable, action: AmaliaAuthAction.PlayArticleAudio) {
        createResolverTrackingReducerForArticleAudio(action)
            .onAmaliaException(exceptionMapper.toAudioAmaliaException(exception))
    }

    fun onLoad(action: AmaliaAuthAction.PlayArticleAudio) {
        createResolverTrackingReducerForArticleAudio(action)
            .onInitPlayer()
    }

    fun onLoad(podcastIntent: AmaliaPodcastIntent) {
        createResolverTrackingReducerForPodcastIntent(podcastIntent)
            .onInitPlayer()
    }

    fun onError(exception: AmaliaException, podcastIntent: AmaliaPodcastIntent) {
        createResolverTrackingReducerForPodcastIntent(podcastIntent)
            .onAmaliaException(exception)
    }

    /**
     * Radio playables go through createForPlayable, which builds the reducer from the playable
     * itself instead of explicit keys, and only init is tracked for them.
     */
    fun onLoad(playable: AmaliaAudioPlayable) {
        resolverTrackingReducerFactory.createForPlayable(playable)
            .onInitPlayer()
    }
}
