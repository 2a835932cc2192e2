/*
 * Turns optional raw links into navigation targets, and a null link always becomes None. Links
 * whose parsed URI path starts with /podcasts go to the podcast destination. All other links
 * become external or internal by their isExternal flag.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import java.net.URI

import nl.garnolin.mcdpg.amalia.destination.common.data.model.assets.Link
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink

internal class VideoNavLinkMapper {
    fun mapToDomain(linkOptional: Link?): AmaliaVideoNavLink {
        if (linkOptional == null) return AmaliaVideoNavLink.None

        return when {
            getLinkPath(linkOptional.to)?.startsWith(prefix = "/podcasts") == true -> {
                AmaliaVideoNavLink.PodcastDestination
            }
            else -> {
                mapDefaultLink(linkOptional)
            }
        }
    }


    fun mapPodcastShowLinkToDomain(linkOptional: Link?): AmaliaVideoNavLink {
        if (linkOptional == null) return AmaliaVideoNavLink.None
        // The show id is the text after the last hyphen, so /podcasts/my-show-123 gives 123. If
        // there is no hyphen, the whole string is kept.
        return AmaliaVideoNavLink.PodcastShow(linkOptional.to.substringAfterLast("-"))
    }

    private fun mapDefaultLink(link: Link): AmaliaVideoNavLink {
        return if (link.isExternal) {
            AmaliaVideoNavLink.External(link.to)
        } else {
            AmaliaVideoNavLink.Internal(link.to, link.mountpoint)
        }
    }

    private fun getLinkPath(link: String): String? {
        return runCatching { URI(link) }.getOrNull()?.path
    }
}
