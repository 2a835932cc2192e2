/*
 * Maps a URL string to a match or null by its path alone.
 */
package podcast

import android.net.Uri

/**
 * A link into the podcast destination.
 */
sealed class PodcastDestination {
    object Match : PodcastDestination()
}

/**
 * Tells whether a link opens the podcast destination: its path is "/podcasts" or lies below it.
 */
class PodcastDestinationParser {
    fun parse(url: String): PodcastDestination? {
        val path = Uri.parse(url).path ?: return null
        // "/podcasts/latest" matches, "/podcastsfoo" and "/podcast" do not; scheme and host are
        // ignored.
        return if (path == "/podcasts" || path.startsWith("/podcasts/")) PodcastDestination.Match else null
    }
}
