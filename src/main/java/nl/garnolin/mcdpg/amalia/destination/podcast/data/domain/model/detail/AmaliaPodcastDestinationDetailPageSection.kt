/*
 * Defines the items of a podcast detail page's paged list. The detail use case wraps each tile it
 * maps in Episode, while a page component may expand into several items of any subtype.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail

import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode

/**
 * Sealed, so a `when` over page items must cover Hero, Episode and ShareInfo exhaustively.
 */
sealed interface AmaliaPodcastDestinationDetailPageSection {
    /**
     * contentId and contentCount may be null; seriesId and all text fields are required.
     */
    data class Hero(
        val contentId: String?,
        val seriesId: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val backgroundImageUrl: String,
        val callToActionText: String,
        val contentCount: Int?,
    ) : AmaliaPodcastDestinationDetailPageSection

    /**
     * Wraps the shared episode model so it can sit in the same list as the other item types.
     */
    data class  Episode(
        val episodeData: AmaliaPodcastDestinationEpisode
    ) : AmaliaPodcastDestinationDetailPageSection

    data class ShareInfo(val title: String, val url: String) : AmaliaPodcastDestinationDetailPageSection
}
