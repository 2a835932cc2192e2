package nl.garnolin.mcdpg.amalia.tracking.player

/**
 * Enum containing the [eventName] of every player event that is supported by [AmaliaTracking].
 */
internal enum class AmaliaPlayerTrackingEventName(val eventName: String) {

    /**
     * Fired when the player has been loaded.
     */
    PlayerLoaded(eventName = "player_loaded"),

    /**
     * Fired when the player has initially started.
     */
    PlayerStarted(eventName = "player_started"),

    /**
     * Fired once when content or an ad becomes ready, until the content completes or returns to idle.
     */
    PlayerPlay(eventName = "player_play"),

    /**
     * Fired when the player is paused by the user.
     */
    PlayerPause(eventName = "player_pause"),

    /**
     * Fired when the user clicks play.
     */
    PlayerResume(eventName = "player_resume"),

    /**
     * Fired when the end of the media is reached.
     */
    PlayerEnded(eventName = "player_ended"),

    /**
     * Fired when the user seeks to another position in the media.
     */
    PlayerSeeked(eventName = "player_seeked"),

    /**
     * Fired every 10 seconds while the player is playing.
     */
    PlayerHeartbeat(eventName = "player_heartbeat"),

    /**
     * Fired when the player is muted by the user.
     */
    PlayerMute(eventName = "player_mute"),

    /**
     * Fired when the player is unmuted by the user.
     */
    PlayerUnmute(eventName = "player_unmute"),

    /**
     * Fired when there has been a fatal error in the player.
     */
    PlayerError(eventName = "player_error"),

    /**
     * Fired when 15 seconds of content with branded content tags have been played.
     */
    PlayerBrandedContent15Secs(eventName = "player_branded_content_15"),

    /**
     * Fired when the player is released.
     */
    PlayerStop(eventName = "player_stop"),

    /**
     * Fired when an ad has started.
     */
    AdStarted(eventName = "player_ad_started"),

    /**
     * Fired when an ad has ended.
     */
    AdEnded(eventName = "player_ad_ended"),

    /**
     * Fired when the user goes to the previous item in the playback queue.
     */
    SkipToPrevious(eventName = "player_previous"),

    /**
     * Fired when the user goes to the next item in the playback queue.
     */
    SkipToNext(eventName = "player_next"),
}
