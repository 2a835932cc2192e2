/*
 * Turns a tile on a podcast's detail page into an episode. It reuses the shared tile mapping,
 * which reads the reader's bookmarks and in-progress history, and then only switches the
 * description on.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail

import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.common.PodcastTileMapper
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark

/**
 * An episode tile of a podcast's detail page; unlike elsewhere its description is shown.
 */
internal class DetailEpisodeMapper(
    private val podcastTileMapper: PodcastTileMapper,
) {
    /**
     * Every field except showDescription comes from toMiscEpisode, and copy keeps them as that
     * mapping set them. A change to the shared episode mapping therefore shows up here too.
     */
    fun mapToDetailEpisode(
        component: TileComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        inProgressItems: List<HistoryItemInProgress>,
    ): AmaliaPodcastDestinationEpisode = podcastTileMapper
        .toMiscEpisode(component, bookmarkItems, inProgressItems)
        .copy(showDescription = true)
}
