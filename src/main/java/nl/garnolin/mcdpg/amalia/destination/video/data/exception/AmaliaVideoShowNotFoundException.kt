/*
 * Not-found error for a show; its message and equality both rest on the id.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

data class AmaliaVideoShowNotFoundException(val id: String) : AmaliaVideoDataNotFoundException(
    "Video Destination Show '$id' not found"
)
