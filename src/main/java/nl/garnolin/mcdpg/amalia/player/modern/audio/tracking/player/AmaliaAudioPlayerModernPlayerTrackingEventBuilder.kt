/*
 * Builds one player tracking event from a fixed snapshot of session, playable, player state and
 * progress. Callers chain the with methods to fill a string parameter map and set an origin, then
 * call build to wrap name, origin and parameters into the event. A later call that sets a key
 * already present overwrites its value, because the map replaces values by key.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.ext.toSeconds
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaAudioPlayerModernPlayerTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val playable: AmaliaAudioPlayable,
    private val playerState: AmaliaAudioPlayerState,
    private val progress: AmaliaProgress,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider
) {

    private val parameters = HashMap<String, String>()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun withOrigin(origin: AmaliaTrackingEventOrigin) = apply {
        this.origin = origin
    }

    fun withDefaultParameters(
        playbackType: PlaybackType.Audio,
        trackingParameters: AmaliaAudioTrackingParameters
    ) = apply {
        // A fixed SDK identification string, not read from build configuration.
        parameters += "player_version" to "Android Amalia SDK (2024.25.0)"

        parameters += "player_session_id" to sessionId
        // True when any one of three sources says live: the Radio playback type, a live playable,
        // or infinite progress in the current state. For example, a non-live podcast with finite
        // progress gives "false".
        parameters += "player_livebroadcast" to
            (
                playbackType == PlaybackType.Audio.Radio ||
                    playable.isLive ||
                    containsLiveProgress(playerState)
                ).toString()
        parameters += "scene" to trackingSceneProvider.scene
        parameters += "player_playback_speed" to playerState.playerConfigState.speed.value.toString()
        parameters += "player_starting_method" to trackingParameters.startingMethod.id
        parameters += "player_playback_mode" to trackingParameters.playerPlaybackMode.id

        // Subtitles are always reported as off
        parameters += "player_subtitles" to "off"

        // Branded content is always reported as false
        parameters += "player_branded_content" to "false"

        // Position and duration are sent only for finite progress outside live states. A stream
        // with infinite progress leaves out both keys.
        if (containsLiveProgress(playerState).not() && progress is AmaliaProgress.Finite) {
            parameters += "player_position" to progress.position.toSeconds().toInt().toString()
            parameters += "player_duration" to progress.duration.toSeconds().toInt().toString()
        }

        // Runs last, so an article id from the external provider is added next to the defaults.
        withExternalProperties()
    }

    fun withPlayerContent() = apply {
        parameters += "player_content_id" to playerState.mediaId
        parameters += "player_content_type" to "audio"
    }

    fun withPlayerError(amaliaException: AmaliaException) = apply {
        parameters += "player_error_id" to amaliaException.errorCode.toString()
    }

    /**
     * A playback state that carries no progress gives null here, so it counts as not live.
     */
    private fun containsLiveProgress(playerState: AmaliaAudioPlayerState): Boolean {
        return (playerState.playbackState as? AmaliaProgressState)?.progress is AmaliaProgress.Infinite
    }

    private fun withExternalProperties() = apply {
        // content_id is added only when the provider returns a non-null articleId.
        externalPropertiesProvider.getProperties().articleId?.let {
            parameters += "content_id" to it
        }
    }

    /**
     * Can be called at any point in the chain and includes only the parameters added so far.
     */
    fun build(): AmaliaPlayerTrackingEvent {
        return AmaliaPlayerTrackingEvent(
            name = name, origin = origin, parameters = parameters
        )
    }
}
