package nl.garnolin.mcdpg.amalia.tracking.player

/**
 * Chooses the event origin and enables the audio-only started event or the video-only mute events.
 */
internal enum class AmaliaPlayerTrackingReducerType {

    /**
     * [nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin.AudioPlayer] all events are resulting from the audio part of the player
     */
    AudioTracking,

    /**
     * [nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin.VideoPlayer] all events are resulting from the video part of the player
     */
    VideoTracking,
}
