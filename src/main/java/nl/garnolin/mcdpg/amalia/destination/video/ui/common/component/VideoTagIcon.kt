/*
 * Lists the tag icons the carousel recognizes, each with the exact lowercase key compared with a
 * tag's icon name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

internal enum class VideoTagIcon(val key: String) {
    Featured("featured"),
    Discover("discover"),
    Show("show"),
    Shows("shows"),
    Video("video"),
    Channel("channel"),
    Arrow("arrow"),
    Close("close"),
    Chevron("chevron"),
    Lock("lock")
}
