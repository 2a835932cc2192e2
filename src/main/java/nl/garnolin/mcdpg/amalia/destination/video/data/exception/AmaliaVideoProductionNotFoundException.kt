/*
 * Not-found error for a production; its message and equality both rest on the id.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

data class AmaliaVideoProductionNotFoundException(val id: String) : AmaliaVideoDataNotFoundException(
    "Video Destination Production '$id' not found"
)
