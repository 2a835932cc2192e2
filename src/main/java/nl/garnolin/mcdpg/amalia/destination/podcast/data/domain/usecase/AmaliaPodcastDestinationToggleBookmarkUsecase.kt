/*
 * Adds or removes a podcast episode bookmark by forwarding the episode id to the bookmark
 * provider. The class keeps no state, so each call is exactly one provider call.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase

import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider

/**
 * Both operations tag the change with the PodcastDestination origin, so bookmark changes made here
 * are always reported as coming from the podcast destination.
 */
internal class AmaliaPodcastDestinationToggleBookmarkUsecase(
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
) {

    /**
     * The id is passed unchanged, and how a duplicate add is handled is left to the provider.
     */
    suspend fun addBookmark(episodeId: String) {
        podcastBookmarkProvider.addId(
            episodeId,
            actionOrigin = MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.PodcastDestination,
        )
    }

    suspend fun removeBookmark(episodeId: String) {
        podcastBookmarkProvider.remove(
            episodeId,
            actionOrigin = MCDPGPodcastBookmarkProvider.MCDPGPodcastBookmarkActionOrigin.PodcastDestination,
        )
    }
}
