/*
 * Assembles one player tracking event from a name, an origin and a string parameter map. The map
 * is filled from the session, playable, player state, progress, scene provider and external
 * property provider. Callers chain the with methods and then call build. Every with call writes
 * into the same map, so a later write to a key replaces an earlier one. withDefaultParameters also
 * applies the video defaults and the external properties.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.ext.toSeconds
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaVideoPlayerModernPlayerTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val playable: AmaliaVideoPlayable,
    private val playerState: AmaliaVideoPlayerState,
    private val progress: AmaliaProgress,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider
) {

    /**
     * Collects every key written by the with methods, and build passes this map to the event.
     */
    private val parameters: HashMap<String, String> = HashMap()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    /**
     * True only when the playback state carries progress and that progress is Infinite; a playback
     * state without progress counts as not live.
     */
    private fun containsLiveProgress(state: AmaliaVideoPlayerState): Boolean {
        return (state.playbackState as? AmaliaProgressState)?.progress is AmaliaProgress.Infinite
    }

    private fun withExternalProperties(): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        // Each external property is written only when it is non-null, so a missing value adds no
        // key at all instead of an empty one.
        val externalProps = externalPropertiesProvider.getProperties()
        externalProps.videoPlayerPlaybackMode?.let {
            parameters["player_playback_mode"] = it
        }
        externalProps.articleId?.let {
            parameters["content_id"] = it
        }
        return this
    }

    private fun withVideoDefaultParameters(): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        parameters["player_viewing_mode"] = "default"
        parameters["player_starting_method"] = "clicktoplay"
        return this
    }

    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(
            name = name,
            origin = origin,
            parameters = parameters
        )
    }

    fun withDefaultParameters(): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        parameters["player_version"] = "Android Amalia SDK (2024.16.0)"
        parameters["player_session_id"] = sessionId

        // Either source can mark the event live: a playable that is not flagged live but whose
        // playback progress is Infinite still yields "true".
        val isLive = playable.isLive || containsLiveProgress(playerState)
        parameters["player_livebroadcast"] = isLive.toString()

        withVideoDefaultParameters()

        parameters["scene"] = trackingSceneProvider.scene
        parameters["player_playback_speed"] = "1.0"
        parameters["player_subtitles"] = "off"
        parameters["player_branded_content"] = "false"

        // The live check reads the player state's progress, but position and duration come from
        // the progress argument, so both must agree before these keys appear. Each value is
        // converted to seconds and then to an Int before it is written as a string.
        if (!containsLiveProgress(playerState) && progress is AmaliaProgress.Finite) {
            val currentPosition = progress.position.toSeconds().toInt().toString()
            val duration = progress.duration.toSeconds().toInt().toString()
            parameters["player_position"] = currentPosition
            parameters["player_duration"] = duration
        }

        // External properties are applied last, after all the defaults, so the keys they set are
        // written after everything else in this method.
        return withExternalProperties()
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        this.origin = origin
        return this
    }

    fun withPlayerContent(): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        // Takes the media id from the player state, not from the playable.
        parameters["player_content_id"] = playerState.mediaId
        parameters["player_content_type"] = "video"
        return this
    }

    fun withPlayerError(amaliaException: AmaliaException): AmaliaVideoPlayerModernPlayerTrackingEventBuilder {
        // Writes the exception's error code in its string form.
        parameters["player_error_id"] = amaliaException.errorCode.toString()
        return this
    }
}
