/*
 * Not-found error for a page; unlike its siblings it takes no id.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

class AmaliaVideoPageNotFoundException : AmaliaVideoDataNotFoundException(
    "Video Destination Page not found"
)
