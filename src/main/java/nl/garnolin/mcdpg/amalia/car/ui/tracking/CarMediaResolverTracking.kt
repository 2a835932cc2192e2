/*
 * Reports player resolver tracking for media started from the car UI. Each call creates a new
 * reducer from the factory and keeps none, so onLoad and onError share no reducer state. Podcast
 * sources are built from the intent's mcId and audio tracking parameters with the podcast playback
 * type, while radio sources use the playable directly.
 */
package nl.garnolin.mcdpg.amalia.car.ui.tracking

import nl.garnolin.mcdpg.amalia.car.ui.player.CarMediaSource
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent

internal class CarMediaResolverTracking(
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory
) {

    fun onLoad(carMediaSource: CarMediaSource) {
        val resolverTrackingReducer = when (carMediaSource) {
            is CarMediaSource.Podcast -> createResolverTrackingReducerForPodcastIntent(
                intent = carMediaSource.intent
            )

            is CarMediaSource.Radio -> resolverTrackingReducerFactory.createForPlayable(
                carMediaSource.playable
            )
        }
        // The init signal goes to the reducer just created, once per load call.
        resolverTrackingReducer.onInitPlayer()
    }

    /**
     * Errors are reported only through a podcast intent, so this path always builds a podcast
     * reducer, whatever source was loaded.
     */
    fun onError(exception: AmaliaException, intent: AmaliaPodcastIntent) {
        createResolverTrackingReducerForPodcastIntent(intent).onAmaliaException(exception)
    }

    private fun createResolverTrackingReducerForPodcastIntent(
        intent: AmaliaPodcastIntent
    ): AmaliaAudioPlayerModernResolverTrackingReducer {
        return with(intent) {
            resolverTrackingReducerFactory.create(
                mediaId = mcId,
                trackingParameters = audioTrackingParameters,
                playbackType = PlaybackType.Audio.Podcast
            )
        }
    }
}
