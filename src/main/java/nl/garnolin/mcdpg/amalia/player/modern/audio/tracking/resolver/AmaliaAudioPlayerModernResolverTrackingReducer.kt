/*
 * Turns audio player lifecycle signals for one media item into tracking events and sends them to
 * the dispatcher. A reducer is made for each media id and playback type through Factory, and its
 * tracking key is fixed when it is built. Each event starts from createDefaultEventBuilder, which
 * sets the AudioPlayer origin and the default parameters, and then adds fields for that event.
 * onInitPlayer sends PlayerLoaded. onAmaliaException sends PlayerError only for fatal exceptions.
 * Events are converted with toMCDPGTrackingEvent before dispatch.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernResolverTrackingReducer(
    private val mediaId: String,
    private val playbackType: PlaybackType,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val trackingParameters: AmaliaAudioTrackingParameters,
) {

    /**
     * Computed once at construction, so every event from this reducer uses the same key for its
     * external properties lookup.
     */
    private val trackingKey = trackingKeyFactory.create(
        mediaId = mediaId,
        playbackType = playbackType,
    )

    private fun dispatch(amaliaPlayerTrackingEvent: AmaliaPlayerTrackingEvent) {
        this.dispatcher.dispatch(amaliaPlayerTrackingEvent.toMCDPGTrackingEvent())
    }

    /**
     * A fresh builder for each event keeps one event's parameters out of the next. A new external
     * properties provider is also made for each event from trackingKey, so the article id is
     * looked up when the event is created. withOrigin runs before withDefaultParameters, but the
     * two touch different state, so their order does not matter.
     */
    private fun createDefaultEventBuilder(
        eventName: AmaliaPlayerTrackingEventName,
    ) = AmaliaAudioPlayerModernResolverTrackingEventBuilder(
        name = eventName,
        sessionId = trackingParameters.sessionId,
        externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(
            playerKey = trackingKey,
        ),
        trackingSceneProvider = trackingSceneProvider,
    ).withOrigin(
        AmaliaTrackingEventOrigin.AudioPlayer,
    )
        .withDefaultParameters(
            playbackType = playbackType,
            trackingParameters = trackingParameters,
        )

    /**
     * Sends PlayerLoaded with the default parameters and the audio content fields.
     */
    fun onInitPlayer() {
        val event = createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerLoaded)
            .withPlayerContent()
            .build()
        dispatch(event)
    }

    /**
     * Builds the same base as PlayerLoaded and adds player_error_id on top.
     */
    private fun onFatalError(amaliaException: AmaliaException) {
        val event = createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerError)
            .withPlayerContent()
            .withPlayerError(amaliaException)
            .build()
        dispatch(event)
    }

    /**
     * Non-fatal exceptions are dropped and send no event.
     */
    fun onAmaliaException(amaliaException: AmaliaException) {
        if (amaliaException.isFatal) {
            onFatalError(amaliaException)
        }
    }

    /**
     * Holds the dependencies shared by all reducers, so callers supply only the values for each
     * media item.
     */
    class Factory(
        private val dispatcher: AmaliaTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    ) {
        fun create(
            mediaId: String,
            trackingParameters: AmaliaAudioTrackingParameters,
            playbackType: PlaybackType,
        ): AmaliaAudioPlayerModernResolverTrackingReducer {
            return AmaliaAudioPlayerModernResolverTrackingReducer(
                mediaId = mediaId,
                playbackType = playbackType,
                dispatcher = dispatcher,
                trackingSceneProvider = trackingSceneProvider,
                trackingParameters = trackingParameters,
                trackingKeyFactory = trackingKeyFactory,
            )
        }

        /**
         * Takes the media id, type and tracking parameters from the playable and passes them to
         * create.
         */
        fun createForPlayable(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernResolverTrackingReducer {
            return create(
                mediaId = playable.mediaId,
                playbackType = playable.type,
                trackingParameters = playable.trackingParameters,
            )
        }
    }
}
