/*
 * Answers browse requests. The parent id is parsed into path segments, and the first segment picks
 * the section controller. Every outcome becomes a plain list of media items, and any failure is
 * replaced by the single error row.
 */
package nl.garnolin.mcdpg.amalia.car.ui.router

import androidx.media3.common.MediaItem
import nl.garnolin.mcdpg.amalia.car.ui.controller.HomeController
import nl.garnolin.mcdpg.amalia.car.ui.controller.NewEpisodesController
import nl.garnolin.mcdpg.amalia.car.ui.controller.PodcastDetailController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RadioController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RecentlyPlayedController
import nl.garnolin.mcdpg.amalia.car.ui.controller.RootController
import nl.garnolin.mcdpg.amalia.car.ui.mediaitem.ErrorMediaItemFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Gives the children of a browsable media id from the controller of its section; an unknown id or
 * a failed fetch gives a single error item.
 */
internal class CarRouter(
    private val root: RootController,
    private val home: HomeController,
    private val newEpisodes: NewEpisodesController,
    private val podcastDetail: PodcastDetailController,
    private val recentlyPlayed: RecentlyPlayedController,
    private val radio: RadioController,
    private val errorMediaItemFactory: ErrorMediaItemFactory,
    private val carUriFactory: CarUriFactory,
) {
    suspend fun getChildren(parentId: String): List<MediaItem> {
        val segments = carUriFactory.create(parentId).pathSegments
        val result = when {
            // Uri.parse("/") has no path segments, so the root id lands here. The root controller
            // returns a list directly, and wrapping it lets every branch share one result type.
            segments.isEmpty() -> AmaliaResult.Success(root.getChildren())
            "/${segments[0]}" == CarRouteFactory.HOME -> home.getChildren()
            "/${segments[0]}" == CarRouteFactory.NEW_EPISODES -> newEpisodes.getChildren()
            "/${segments[0]}" == CarRouteFactory.RECENTLY_PLAYED -> recentlyPlayed.getChildren()
            "/${segments[0]}" == CarRouteFactory.RADIO -> radio.getChildren()
            // This matches only "/podcast/{id}" with exactly two segments. The section checks
            // above match on the first segment alone, so "/home/x" is still served as home, and
            // play ids fall through to the error branch.
            segments[0] == CarRouteFactory.PODCAST && segments.size == 2 -> podcastDetail.getChildren(segments[1])
            else -> AmaliaResult.Failure(NoSuchElementException("No car route for $parentId"))
        }
        return when (result) {
            is AmaliaResult.Success -> result.value
            is AmaliaResult.Failure -> listOf(errorMediaItemFactory.create())
        }
    }
}
