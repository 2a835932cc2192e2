/*
 * Lists the SDK areas a tracking event can name as its origin; each event carries exactly one.
 */
package nl.garnolin.mcdpg.amalia.tracking.data

/**
 * The part of the SDK a tracking event comes from.
 */
enum class AmaliaTrackingEventOrigin {
    AudioPlayer,
    VideoPlayer,
    VideoOverlay,
    VideoDestination,
    PodcastDestination,
    GamesDestination,
    CarPlay,
    Undefined,
}
