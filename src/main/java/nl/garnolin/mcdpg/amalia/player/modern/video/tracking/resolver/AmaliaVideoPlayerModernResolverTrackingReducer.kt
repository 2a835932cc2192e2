/*
 * Turns player lifecycle signals for one media item into tracking events and sends them through
 * MCDPGTrackingDispatcher. The Factory settles the session id, and the reducer derives a tracking
 * key from the media id and playback type once, at construction. Each signal method starts a fresh
 * event builder with VideoPlayer origin and the default parameters, adds content and error fields,
 * then converts and dispatches the result. Only a fatal exception or player initialisation
 * produces an event.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.resolver

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaVideoPlayerModernResolverTrackingReducer(
    private val mediaId: String,
    private val playbackType: PlaybackType,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val sessionId: String,
) {

    /**
     * Holds the shared collaborators so that callers only supply per-playable values.
     */
    class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    ) {

        fun create(
            mediaId: String,
            playbackType: PlaybackType,
            sessionId: String?,
        ): AmaliaVideoPlayerModernResolverTrackingReducer {
            return AmaliaVideoPlayerModernResolverTrackingReducer(
                mediaId = mediaId,
                playbackType = playbackType,
                trackingKeyFactory = trackingKeyFactory,
                dispatcher = dispatcher,
                trackingSceneProvider = trackingSceneProvider,
                sessionId = sessionId ?: sessionIdFactory.new(),
            )
        }

        /**
         * A playable without trackingParameters, or with a null session id in them, gets a fresh
         * session id.
         */
        fun createForPlayable(playable: AmaliaVideoPlayable): AmaliaVideoPlayerModernResolverTrackingReducer {
            return create(
                mediaId = playable.mediaId,
                playbackType = playable.type,
                sessionId = playable.trackingParameters?.sessionId,
            )
        }
    }

    /**
     * Computed once per reducer from the constructor values and passed to every
     * AmaliaExternalTrackingPropertiesProvider this reducer creates, so all its events use the
     * same key.
     */
    private val trackingKey: String = trackingKeyFactory.create(
        mediaId = mediaId,
        playbackType = playbackType,
    )

    /**
     * A new builder and properties provider per event keeps parameters from one event out of the
     * next. It also means that external properties and the scene are read when each event is
     * created. Origin and defaults write different fields, so their order does not change the
     * result.
     */
    private fun createDefaultEventBuilder(
        eventName: AmaliaPlayerTrackingEventName,
    ): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        return AmaliaVideoPlayerModernResolverTrackingEventBuilder(
            name = eventName,
            sessionId = sessionId,
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(trackingKey),
            trackingSceneProvider = trackingSceneProvider,
        ).withOrigin(AmaliaTrackingEventOrigin.VideoPlayer).withDefaultParameters()
    }

    /**
     * Every event leaves the reducer through this path and is converted to the dispatcher's event
     * type first.
     */
    private fun dispatch(event: AmaliaPlayerTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * Sends PlayerError with the defaults, the content fields and the exception's error code.
     */
    private fun onFatalError(amaliaException: AmaliaException) {
        dispatch(
            event = createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerError).withPlayerContent()
                .withPlayerError(amaliaException).build(),
        )
    }

    /**
     * Non-fatal exceptions are ignored and produce no event.
     */
    fun onAmaliaException(amaliaException: AmaliaException) {
        if (amaliaException.isFatal) {
            onFatalError(amaliaException)
        }
    }

    /**
     * Sends PlayerLoaded with the defaults and the content fields but no error id.
     */
    fun onInitPlayer() {
        dispatch(
            event = createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerLoaded).withPlayerContent().build(),
        )
    }
}
