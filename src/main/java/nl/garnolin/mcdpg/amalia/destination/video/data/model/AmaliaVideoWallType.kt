/*
 * Video wall kinds, each carrying a fixed lowercase path string.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

enum class AmaliaVideoWallType(val path: String) {
    LIVE("live"),
    MID_FORM("midform"),
    SHORT_FORM("shortform"),
}
