/*
 * Not-found error for a keyword; being a data class, instances with equal ids compare equal.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

data class AmaliaVideoKeywordNotFoundException(val id: String) : AmaliaVideoDataNotFoundException(
    "Video Destination Keyword '$id' not found"
)
