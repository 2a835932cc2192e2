/*
 * Produced by the provider's loadBookmarks, which emits Loading and then either Success with the
 * list or Failure with the caught exception.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

/**
 * The saved bookmarks: being loaded, loaded, or failed to load.
 */
sealed interface MCDPGPodcastBookmarkListState {
    data object Loading : MCDPGPodcastBookmarkListState

    data class Success(val value: List<MCDPGPodcastBookmark>) : MCDPGPodcastBookmarkListState

    data class Failure(val exception: Throwable) : MCDPGPodcastBookmarkListState
}
