/*
 * Collects the key/value parameters for one player tracking event in a mutable map, then packages
 * the event name, that map and an origin into an AmaliaPlayerTrackingEvent. Each with* method
 * returns the same builder through apply, so calls chain and a later call overwrites an earlier
 * value for the same key. build should come last, after the chain has filled the map. The origin
 * stays Undefined unless withOrigin is called.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernResolverTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
) {
    /**
     * Filled in place by the with* calls and passed to the event in build.
     */
    private val parameters = HashMap<String, String>()
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun withDefaultParameters(
        playbackType: PlaybackType,
        trackingParameters: AmaliaAudioTrackingParameters,
    ) = apply {
        this.parameters["player_version"] = "Android Amalia SDK (2024.25.0)"
        this.parameters["player_session_id"] = this.sessionId
        // Only PlaybackType.Audio.Radio gives "true"; every other playback type gives "false".
        this.parameters["player_livebroadcast"] =
            (playbackType == PlaybackType.Audio.Radio).toString()
        // The scene is read once here, so a scene change after this call does not reach this
        // event.
        this.parameters["scene"] =
            trackingSceneProvider.scene
        parameters["player_starting_method"] =
            trackingParameters.startingMethod.id
        parameters["player_playback_mode"] =
            trackingParameters.playerPlaybackMode.id
        this.parameters["player_playback_speed"] =
            DEFAULT_PLAYBACK_SPEED
        this.parameters["player_subtitles"] = "off"
        this.parameters["player_branded_content"] = "false"
        // Adds the article id, when there is one, to the same default set.
        this.withExternalProperties()
    }

    private fun withExternalProperties() = apply {
        // When articleId is null, run is skipped and content_id stays absent rather than empty.
        // Inside run, this is the id string, so the builder's map needs the labelled this.
        externalPropertiesProvider.getProperties().articleId?.run {
            this@AmaliaAudioPlayerModernResolverTrackingEventBuilder
                .parameters["content_id"] = this
        }
    }

    fun withPlayerContent() = apply {
        this.parameters["player_content_id"] = ""
        this.parameters["player_content_type"] = "audio"
    }

    fun withPlayerError(amaliaException: AmaliaException) = apply {
        // The exception's error code is stored in its string form.
        this.parameters["player_error_id"] = amaliaException.errorCode.toString()
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin) = apply {
        this.origin = origin
    }

    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(
            name = this.name,
            parameters = this.parameters,
            origin = this.origin,
        )
    }

    companion object {
        private const val DEFAULT_PLAYBACK_SPEED = "1.0"
    }
}
