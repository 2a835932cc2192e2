/*
 * Maps one page of podcast components to detail page sections, dispatching each by type. Heroes go
 * to the hero mapper, tiles to the episode mapper, and meta components become share info directly.
 * Every episode gets the same bookmark and in-progress lists, so the caller fetches them once per
 * page.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail

import nl.garnolin.mcdpg.amalia.destination.common.data.model.HeroComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.MetaComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark

/**
 * The first page of a podcast: its hero, its first episodes and its share info, in page order;
 * other components are left out.
 */
internal class DetailPageMapper(
    private val detailHighlightMapper: DetailHighlightMapper,
    private val detailEpisodeMapper: DetailEpisodeMapper,
) {
    /**
     * mapNotNull keeps the order of elem.content and drops every component that no branch matches.
     * A page with none of the three kinds gives an empty list, not an error.
     */
    fun mapToDetailPageItems(
        podcastId: String,
        elem: PageComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        inProgressItems: List<HistoryItemInProgress>,
    ): List<AmaliaPodcastDestinationDetailPageSection> = elem.content.mapNotNull {
        // For example, content of [Hero, Tile, some other component, Meta] maps to [Hero, Episode,
        // ShareInfo].
        when (it) {
            is HeroComponent -> detailHighlightMapper.mapToHero(podcastId, it)
            is TileComponent -> AmaliaPodcastDestinationDetailPageSection.Episode(
                detailEpisodeMapper.mapToDetailEpisode(it, bookmarkItems, inProgressItems),
            )
            is MetaComponent -> AmaliaPodcastDestinationDetailPageSection.ShareInfo(it.title, it.url)
            else -> null
        }
    }
}
