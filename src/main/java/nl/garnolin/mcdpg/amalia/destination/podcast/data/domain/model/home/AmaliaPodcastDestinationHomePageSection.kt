/*
 * Defines the sections of the podcast home page, in the order the home use case maps them from the
 * page components. Each subtype carries a nullable title and a typed item list. Episode sections
 * use the shared episode model, albums and highlights use their own entry types, and favourites
 * carry a favourite list plus separate teasers.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home

import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Sealed, so a `when` over sections must handle every subtype; adding a section type breaks such
 * exhaustive matches until they cover it.
 */
sealed interface AmaliaPodcastDestinationHomePageSection {
    /**
     * Null when a section has no heading.
     */
    val title: String?

    data class ContinueListening(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationEpisode>,
    ) : AmaliaPodcastDestinationHomePageSection

    /**
     * Teasers are held apart from items so each can be rendered separately.
     */
    data class Favourites(
        override val title: String?,
        val items: List<Favourite>,
        val teasers: List<Favourite>,
    ) : AmaliaPodcastDestinationHomePageSection

    /**
     * Has the same shape as ContinueListening, so the subtype, not the items, decides which list
     * is shown.
     */
    data class Bookmarks(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationEpisode>,
    ) : AmaliaPodcastDestinationHomePageSection

    /**
     * Shares its shape with AlbumGrid; only the type selects the layout.
     */
    data class AlbumList(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationAlbum>,
    ) : AmaliaPodcastDestinationHomePageSection

    data class AlbumGrid(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationAlbum>,
    ) : AmaliaPodcastDestinationHomePageSection

    data class EpisodeList(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationEpisode>,
    ) : AmaliaPodcastDestinationHomePageSection

    /**
     * Highlight entries always carry a non-null description, so rendering needs no null check on
     * it.
     */
    data class HighlightList(
        override val title: String?,
        val items: List<AmaliaPodcastDestinationHighlight>,
    ) : AmaliaPodcastDestinationHomePageSection
}
