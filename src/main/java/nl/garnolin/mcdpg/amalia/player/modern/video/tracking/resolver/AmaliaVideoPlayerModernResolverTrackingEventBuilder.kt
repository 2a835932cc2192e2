/*
 * Collects the fields of one video player tracking event as text key-value pairs and turns them
 * into an AmaliaPlayerTrackingEvent. Each with-method writes into the parameters map or the origin
 * and returns the same builder, so calls chain, and build uses whatever has been set by then.
 * withDefaultParameters fills fixed values, the session id, the current scene and optional
 * external properties, while withPlayerContent and withPlayerError add fields for a specific
 * event. A key written twice keeps its last value.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.resolver

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaVideoPlayerModernResolverTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
) {

    /**
     * Filled by the with-methods in call order. Keys are tracking field names and every value is
     * stored as text, so false becomes "false".
     */
    private val parameters = hashMapOf<String, String>()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(
            name = name,
            origin = origin,
            parameters = parameters,
        )
    }

    /**
     * The scene is read from trackingSceneProvider at the moment of this call, so a later scene
     * change is not reflected. Playback speed, subtitles, live and branded flags are fixed values,
     * not read from the player.
     */
    fun withDefaultParameters(): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        parameters["player_version"] = "Android Amalia SDK (2024.16.0)"
        parameters["player_session_id"] = sessionId
        parameters["player_livebroadcast"] = false.toString()
        withVideoDefaultParameters()
        parameters["scene"] = trackingSceneProvider.scene
        parameters["player_playback_speed"] = DEFAULT_PLAYBACK_SPEED
        parameters["player_subtitles"] = "off"
        parameters["player_branded_content"] = "false"
        // Runs last, so external values are merged after the defaults. Its keys differ from the
        // ones set above, so it adds entries rather than replacing them.
        withExternalProperties()

        return this
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        this.origin = origin

        return this
    }

    fun withPlayerContent(): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        // The content id is sent empty
        parameters["player_content_id"] = ""
        parameters["player_content_type"] = "video"

        return this
    }

    /**
     * Records only the exception's errorCode as decimal text, so code 42 becomes "42".
     */
    fun withPlayerError(amaliaException: AmaliaException): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        parameters["player_error_id"] = amaliaException.errorCode.toString()

        return this
    }

    private fun withExternalProperties(): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        // The properties are fetched again on each call rather than cached.
        externalPropertiesProvider.getProperties().run {

            // A null playback mode or article id leaves that key out of the map instead of writing
            // an empty value.
            videoPlayerPlaybackMode?.let { playerPlaybackMode ->
                parameters["player_playback_mode"] = playerPlaybackMode
            }

            articleId?.let { articleId ->
                parameters["content_id"] = articleId
            }
        }

        return this
    }

    /**
     * Fixed values: the viewing mode is "default" and the starting method is "clicktoplay".
     */
    private fun withVideoDefaultParameters(): AmaliaVideoPlayerModernResolverTrackingEventBuilder {
        parameters["player_viewing_mode"] = "default"
        parameters["player_starting_method"] = "clicktoplay"

        return this
    }

    companion object {
        private const val DEFAULT_PLAYBACK_SPEED: String = "1.0"
    }
}
