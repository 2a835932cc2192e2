/*
 * Turns a video URL or an internal nav link into a navigation route. Both public parse methods
 * split the path into segments and resolve a page config (mountpoint plus wall type) through the
 * injected page config parser. They then hand off to parseLink, which chooses a scheme by
 * mountpoint. Live-sport paths are read by how many segments they have, and the other mountpoints
 * are read by keyword segments. Each scheme falls back to a home route for its mountpoint, but
 * live sport with the feature switched off yields null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.AmaliaDestinationVideoUiModule
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature

class VideoDestinationLinkParser(
    private val module: AmaliaDestinationVideoUiModule,
    private val pageConfigParser: VideoDestinationPageConfigParser
) {
    private fun anyEqualsSegment(segments: List<String>, segment: String) = segments.any { it.equalsSegment(segment) }
    /**
     * Keyword comparisons ignore case, so "Playlist" and "playlist" match alike.
     */
    private fun String.equalsSegment(segment: String) = equals(segment, ignoreCase = true)
    /**
     * Returns the first enum entry, in declaration order, whose path equals any segment ignoring
     * case, not only the first segment. The mountpoint found therefore need not be the segment
     * that parse drops.
     */
    private fun findMountpoint(segments: List<String>) = AmaliaVideoMountpoint.entries.firstOrNull { mountpoint ->
        segments.any { segment -> segment.equals(mountpoint.path, ignoreCase = true) }
    }

    /**
     * The provider is invoked on every call, so a change to the feature set takes effect on the
     * next parse.
     */
    private fun isLiveSportEnabled(): Boolean = module.featureProvider.invoke().contains(MCDPGVideoDestinationFeature.LIVE_SPORT)
    private fun parseKeywordLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.KeywordRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        // The id is the last run of digits in the last segment, whichever segment held the
        // keyword: "hashtag/news-42" gives 42, and a last segment without digits gives null.
        val id = lastSegment.findId() ?: return null
        return MCDPGVideoDestinationRoute.KeywordRoute(id, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        return when (pageConfig.mountpoint) {
            AmaliaVideoMountpoint.LIVE_SPORT -> {
                if (isLiveSportEnabled()) {
                    parseLiveSportLink(segments, pageConfig)
                } else {
                    // With the feature off, live-sport links give null rather than a home route,
                    // so callers see them as unhandled.
                    null
                }
            }
            AmaliaVideoMountpoint.PLAY,
            AmaliaVideoMountpoint.VIDEO,
            AmaliaVideoMountpoint.VIDEOS -> parseRegularLink(segments, pageConfig)
        }
    }
    private fun parseLiveSportLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        // A path that is neither 2 nor 3 segments long, such as an empty one, lands on the live
        // home route.
        return parseNewLink(segments, pageConfig) ?: MCDPGVideoDestinationRoute.HomeRoute(mountpoint = AmaliaVideoMountpoint.LIVE_SPORT, wallType = AmaliaVideoWallType.LIVE)
    }
    private fun parseNewLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        // Only the segment count picks the form; segment contents are not checked here.
        return when (segments.size) {
            2 -> parseNewShowOrPlaylistLink(segments, pageConfig)
            3 -> parseNewProductionLink(segments, pageConfig)
            else -> null
        }
    }
    private fun parseNewProductionLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.ProductionRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        // Unlike the keyword forms, the last segment is used whole and not reduced to digits:
        // ["a","b","c-9"] gives ProductionRoute("c-9").
        return MCDPGVideoDestinationRoute.ProductionRoute(lastSegment, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseNewShowLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.ShowRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        return MCDPGVideoDestinationRoute.ShowRoute(lastSegment, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseNewShowOrPlaylistLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        // With two segments, a "playlist" segment anywhere makes a playlist route. Otherwise the
        // whole last segment becomes the show id, so ["club","ajax"] gives ShowRoute("ajax").
        val hasPlaylist = anyEqualsSegment(segments, PLAYLIST_SEGMENT)
        return if (hasPlaylist) {
            parsePlaylistLink(segments, pageConfig)
        } else {
            parseNewShowLink(segments, pageConfig)
        }
    }
    private fun parseOldLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        // Every keyword segment builds a route from the last segment, and the last non-null result
        // wins. For example, ["serie","productie","x-12"] yields both a show route and a
        // production route, and ProductionRoute("12") is kept. A keyword whose route fails for
        // lack of digits is dropped, so an earlier keyword can still win.
        return segments.mapNotNull { segment ->
            when {
                segment.equalsSegment(PLAYLIST_SEGMENT) -> parsePlaylistLink(segments, pageConfig)
                segment.equalsSegment(PRODUCTION_SEGMENT) -> parseOldProductionLink(segments, pageConfig)
                // This route needs no id, so it never fails.
                segment.equalsSegment(SHOWS_SEGMENT) -> parseShowsLink(pageConfig)
                segment.equalsSegment(SHOW_SEGMENT) -> parseOldShowLink(segments, pageConfig)
                // Channel links resolve to the same show route as show links.
                segment.equalsSegment(CHANNEL_SEGMENT) -> parseOldShowLink(segments, pageConfig)
                segment.equalsSegment(KEYWORD_SEGMENT) -> parseKeywordLink(segments, pageConfig)
                segment.equalsSegment(SEGMENT_SEGMENT) -> parseSegmentLink(segments, pageConfig)
                else -> null
            }
        }.lastOrNull()
    }
    private fun parseOldProductionLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.ProductionRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        val id = lastSegment.findId() ?: return null
        return MCDPGVideoDestinationRoute.ProductionRoute(id, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseOldShowLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.ShowRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        val id = lastSegment.findId() ?: return null
        return MCDPGVideoDestinationRoute.ShowRoute(id, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parsePlaylistLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.PlaylistRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        val id = lastSegment.findId() ?: return null
        return MCDPGVideoDestinationRoute.PlaylistRoute(id, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseRegularLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute? {
        // No matching keyword, or no digits in the last segment, falls back to the home route of
        // the page config.
        return parseOldLink(segments, pageConfig) ?: MCDPGVideoDestinationRoute.HomeRoute(mountpoint = pageConfig.mountpoint, wallType = pageConfig.wallType)
    }
    private fun parseSegmentLink(segments: List<String>, pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.SegmentRoute? {
        val lastSegment = segments.lastOrNull() ?: return null
        val id = lastSegment.findId() ?: return null
        return MCDPGVideoDestinationRoute.SegmentRoute(id, pageConfig.mountpoint, pageConfig.wallType)
    }
    private fun parseShowsLink(pageConfig: AmaliaVideoPageConfig): MCDPGVideoDestinationRoute.ShowsRoute {
        return MCDPGVideoDestinationRoute.ShowsRoute(pageConfig.mountpoint, pageConfig.wallType)
    }
    /**
     * Returns null when the url does not parse as a URI or no segment names a mountpoint.
     */
    fun parse(url: String): MCDPGVideoDestinationRoute? {
        val segments = url.pathSegments ?: return null
        val mountpoint = findMountpoint(segments) ?: return null
        val pageConfig = pageConfigParser.fromMountpoint(mountpoint)
        // Skip the first path segment
        val relativeSegments = segments.slice(1 until segments.size)
        return parseLink(relativeSegments, pageConfig)
    }

    fun parse(link: AmaliaVideoNavLink.Internal): MCDPGVideoDestinationRoute? {
        // Here the mountpoint comes from the link itself, so no segment is dropped and the whole
        // path of `to` is parsed.
        val pageConfig = pageConfigParser.fromMountpoint(link.mountpoint)
        val segments = link.to.pathSegments ?: return null
        return parseLink(segments, pageConfig)
    }

    companion object {
        /**
         * Each keyword must match a whole segment, compared ignoring case.
         */
        private const val KEYWORD_SEGMENT = "hashtag"
        private const val PLAYLIST_SEGMENT = "playlist"
        private const val PRODUCTION_SEGMENT = "productie"
        private const val SEGMENT_SEGMENT = "sectie"
        private const val SHOWS_SEGMENT = "series"
        private const val SHOW_SEGMENT = "serie"
        private const val CHANNEL_SEGMENT = "kanaal"
    }
}
