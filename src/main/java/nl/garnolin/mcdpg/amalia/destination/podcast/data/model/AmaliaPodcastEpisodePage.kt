/*
 * Pairs an episode page with its bookmark state, which is read through isBookmarked.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

/**
 * An episode's page and whether the episode is in the reader's bookmarks.
 */
data class AmaliaPodcastEpisodePage(
    val data: AmaliaPodcastPageData,
    private val bookmarked: Boolean,
) {
    fun isBookmarked(): Boolean = bookmarked
}
