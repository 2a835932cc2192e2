/*
 * Describes one player tracking event as a name, an origin and a flat map of string parameters.
 * The nested objects hold the parameter keys and the fixed values that the event builder writes
 * into that map. They are grouped into default keys, content keys, error keys and allowed values.
 * Keys mix snake_case and camelCase, so the exact spelling of each constant is what reaches the
 * map.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

import annotations.ContentParameterMarker

/**
 * Parameters is a mutable HashMap, so any holder of the event can still add or change entries.
 */
internal data class AmaliaPlayerTrackingEvent(
    val name: AmaliaPlayerTrackingEventName,
    val origin: AmaliaTrackingEventOrigin,
    val parameters: HashMap<String, String>
) {
    /**
     * These strings are used as parameter values rather than keys, for scene, viewing mode and
     * starting method.
     */
    internal object Values {
        internal const val SCENE_CAR = "car"
        internal const val SCENE_DEFAULT = "default"
        internal const val VIEWING_MODE_FULLSCREEN = "fullscreen"
        internal const val VIEWING_MODE_DEFAULT = "default"
        internal const val VIDEO_STARTING_METHOD_AUTOPLAY_NEXT = "autoplaynext"
        internal const val VIDEO_STARTING_METHOD_AUTOPLAY = "autoplay"
        internal const val VIDEO_STARTING_METHOD_CLICK_TO_PLAY = "clicktoplay"
    }

    internal object ErrorParameters {
        internal const val PLAYER_ERROR_ID = "player_error_id"
    }

    /**
     * The builder's default step fills these keys, but several are set only for video tracking or
     * for non-live playback.
     */
    internal object DefaultParameters {
        internal const val PLAYER_VERSION = "player_version"
        internal const val PLAYER_SESSION_ID = "player_session_id"
        internal const val PLAYER_SESSION_ID_V2 = "playerSessionId"
        internal const val CONTENT_ID = "content_id"
        internal const val PLAYER_LIVE = "player_livebroadcast"
        internal const val PLAYER_PLAYBACK_MODE = "player_playback_mode"
        internal const val PLAYER_VIEWING_MODE = "player_viewing_mode"
        internal const val PLAYER_RESOLUTION = "player_resolution"
        internal const val PLAYER_DURATION = "player_duration"
        internal const val PLAYER_POSITION = "player_position"
        internal const val PLAYER_PLAYBACK_SPEED = "player_playback_speed"
        internal const val PLAYER_STARTING_METHOD = "player_starting_method"
        internal const val PLAYER_SUBTITLES = "player_subtitles"
        internal const val PLAYER_BRANDED_CONTENT = "player_branded_content"
        internal const val PLAYER_SCENE = "scene"
    }

    /**
     * The four keys marked with ContentParameterMarker are the ones the builder writes only for
     * video tracking.
     */
    internal object ContentParameters {
        internal const val PLAYER_CONTENT_ID = "player_content_id"
        internal const val PLAYER_CONTENT_TYPE = "player_content_type"

        @ContentParameterMarker
        internal const val PLAYER_CHANNEL_TITLE = "channelTitle"

        @ContentParameterMarker
        internal const val PLAYER_PRODUCTION_TITLE = "productionTitle"

        @ContentParameterMarker
        internal const val PLAYER_SHOW_TITLE = "showTitle"

        @ContentParameterMarker
        internal const val PLAYER_THEME = "theme"
    }
}
