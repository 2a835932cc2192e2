/*
 * Turns the bookmark provider's state stream into a list of bookmarks, newest first, or into a
 * single empty list when bookmarking is disabled.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState

internal class CreateBookmarksFlowUsecase(
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
) {

    /**
     * Each call builds a new flow, and with bookmarking on the load is only requested once that
     * flow is collected.
     */
    operator fun invoke(isBookmarkingEnabled: Boolean): Flow<List<MCDPGPodcastBookmark>> =
        if (isBookmarkingEnabled) {
            // Loading states are dropped, so collectors only see finished results. A Failure
            // becomes an empty list, which looks the same as having no bookmarks. The Loading
            // branch below only exists to make the when exhaustive. Bookmarks with timestamps 5, 9
            // and 7 come out as 9, 7, 5.
            podcastBookmarkProvider
                .bookmarksFlow
                // Trigger a load of the bookmarks as soon as someone subscribes
                .onSubscription { podcastBookmarkProvider.loadBookmarks() }
                .filterNot { it is MCDPGPodcastBookmarkListState.Loading }
                .map { bookmarkListState ->
                    when (bookmarkListState) {
                        is MCDPGPodcastBookmarkListState.Success -> bookmarkListState.value.sortedByDescending { it.timestampAdded }
                        is MCDPGPodcastBookmarkListState.Failure -> emptyList()
                        is MCDPGPodcastBookmarkListState.Loading -> error("Should not happen")
                    }
                }
        } else {
            // Emits once and completes, and the provider is never asked to load.
            flowOf(emptyList())
        }
}
