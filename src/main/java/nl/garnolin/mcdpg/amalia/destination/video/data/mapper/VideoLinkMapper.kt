/*
 * Turns a link response into a navigation target. map returns None for no link, a podcast
 * destination when the URL's path begins with the podcasts route, and otherwise an external or
 * internal link depending on isExternal. mapPodcastShowLink is a separate entry point that builds
 * a podcast show target from the link text.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import java.net.URI

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLinkResponse

class VideoLinkMapper {
    fun map(response: VideoLinkResponse?): AmaliaVideoNavLink {
        if (response == null) return AmaliaVideoNavLink.None

        return if (getLinkPath(response.to)?.startsWith(ROUTE_PODCASTS) == true) {
            AmaliaVideoNavLink.PodcastDestination
        } else {
            mapDefaultLink(response)
        }
    }

    fun mapPodcastShowLink(link: VideoLinkResponse?): AmaliaVideoNavLink {
        if (link == null) return AmaliaVideoNavLink.None

        // Keeps the text before the first dash, e.g. "123-my-show" gives "123"; with no dash the
        // whole string is the id.
        val showId = link.to.substringBefore("-")
        return AmaliaVideoNavLink.PodcastShow(showId)
    }

    private fun getLinkPath(link: String): String? {
        // The URI constructor throws on malformed input, so runCatching turns that into a null
        // path.
        val uri = runCatching { URI(link) }.getOrNull()
        return uri?.path
    }

    private fun mapDefaultLink(link: VideoLinkResponse): AmaliaVideoNavLink {
        return if (link.isExternal) {
            AmaliaVideoNavLink.External(to = link.to)
        } else {
            AmaliaVideoNavLink.Internal(to = link.to, mountpoint = link.mountpoint)
        }
    }

    companion object {
        private const val ROUTE_PODCASTS = "/podcasts"
    }
}
