/*
 * Pairs each mountpoint with a lowercase path; VIDEO and VIDEOS are distinct.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

enum class AmaliaVideoMountpoint(val path: String) {
    LIVE_SPORT(path = "live-sport"),
    PLAY(path = "play"),
    VIDEO(path = "video"),
    VIDEOS(path = "videos"),
}
