/*
 * Turns home-page components from the content feed, together with the user's bookmarks,
 * in-progress history, continue-listening entries and favourites, into home page section models.
 * Each entry point handles one component kind and hands per-item conversion to the injected
 * PodcastTileMapper, passing along the bookmark and history lists so tiles can reflect user state.
 * A generic section is routed by its first child: a carousel becomes a list section and a grid
 * becomes a grid section, and both require every tile to share one type. A null result means the
 * section should not be shown.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.home

import nl.garnolin.mcdpg.amalia.destination.common.data.model.BookmarksComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.CarouselComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.ContinueListeningComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.FavouritePodcastsComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.GridListComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.SectionComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.data.ContinueListeningItem
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHomePageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.common.PodcastTileMapper
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Holds no state besides the tile mapper, so one instance can map any number of pages.
 */
internal class PodcastSectionMapper(
    private val podcastTileMapper: PodcastTileMapper,
) {

    // The tile type shared by all tiles, or null when the list is empty or mixes types.
    private fun getDistinctType(list: List<TileComponent>): TileComponent.Type? =
        list.distinctBy { tile -> tile.type }.singleOrNull()?.type

    /**
     * Unlike the other builders, this always returns a section, even with an empty item list; each
     * bookmark is mapped against the full history so its progress can be looked up.
     */
    fun toBookmarks(
        component: BookmarksComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        historyItems: List<HistoryItemInProgress>,
    ): AmaliaPodcastDestinationHomePageSection.Bookmarks = AmaliaPodcastDestinationHomePageSection.Bookmarks(
        title = component.title,
        items = bookmarkItems.map { item ->
            podcastTileMapper.toBookmarkedEpisode(
                data = item,
                historyItems = historyItems,
            )
        },
    )

    fun toContinueListening(
        component: ContinueListeningComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        continueListeningItems: List<ContinueListeningItem>,
    ): AmaliaPodcastDestinationHomePageSection.ContinueListening? {
        val item = AmaliaPodcastDestinationHomePageSection.ContinueListening(
            title = component.title,
            items = continueListeningItems.map { item ->
                podcastTileMapper.toContinueListeningEpisode(
                    data = item,
                    bookmarkItems = bookmarkItems,
                )
            },
        )

        // Returns null when there are no continue-listening entries, so no title appears over an
        // empty row.
        return item.takeIf { item.items.isNotEmpty() }
    }

    fun toFavourites(
        component: FavouritePodcastsComponent,
        favouriteItems: List<Favourite>,
        teaserItems: List<TileComponent>,
    ): AmaliaPodcastDestinationHomePageSection.Favourites? {
        val item = AmaliaPodcastDestinationHomePageSection.Favourites(
            title = component.title,
            items = favouriteItems,
            teasers = teaserItems.map(podcastTileMapper::toFavourite),
        )

        // The section is kept when either list has entries; for example, zero favourites and two
        // teaser tiles still give a section that shows the teasers.
        return item.takeIf { item.items.isNotEmpty() || item.teasers.isNotEmpty() }
    }

    /**
     * Only the first child of the section's content decides the result and later children are
     * ignored; an empty content list or a first child of any other kind gives null.
     */
    fun toSection(
        component: SectionComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        historyItems: List<HistoryItemInProgress>,
    ): AmaliaPodcastDestinationHomePageSection? =
        when (val child: Component? = component.content.firstOrNull()) {
            is CarouselComponent -> toList(component.title, child, bookmarkItems, historyItems)
            is GridListComponent -> toGrid(component.title, child)

            else -> null
        }

    private fun toList(
        title: String,
        component: CarouselComponent,
        bookmarkItems: List<MCDPGPodcastBookmark>,
        historyItems: List<HistoryItemInProgress>,
    ): AmaliaPodcastDestinationHomePageSection? {
        // Non-tile children are dropped first, so a carousel of three tiles and one other
        // component is judged on its three tiles only.
        val items = component.content.filterIsInstance<TileComponent>()
        // A carousel of [Album, Album] continues with type Album, while [Album, Highlight] or no
        // tiles at all returns null rather than showing a partial row.
        val type = getDistinctType(items) ?: return null

        return when (type) {
            TileComponent.Type.Album -> {
                AmaliaPodcastDestinationHomePageSection.AlbumList(
                    title = title,
                    items = items.map(podcastTileMapper::toAlbum),
                ).takeIf { it.items.isNotEmpty() }
            }

            TileComponent.Type.Highlight -> {
                AmaliaPodcastDestinationHomePageSection.HighlightList(
                    title = title,
                    items = items.map(podcastTileMapper::toHighlight),
                ).takeIf { it.items.isNotEmpty() }
            }

            // Single tiles become episodes, which also need the bookmark and history data, unlike
            // albums and highlights.
            TileComponent.Type.Single -> {
                AmaliaPodcastDestinationHomePageSection.EpisodeList(
                    title = title,
                    items = items.map { item ->
                        podcastTileMapper.toMiscEpisode(
                            data = item,
                            bookmarkItems = bookmarkItems,
                            historyItems = historyItems,
                        )
                    },
                ).takeIf { it.items.isNotEmpty() }
            }

            else -> {
                // Other tile types are logged and skipped rather than failing the whole page.
                log("Unsupported tile type: $type found in carousel")
                null
            }
        }
    }

    private fun toGrid(title: String, component: GridListComponent): AmaliaPodcastDestinationHomePageSection? {
        val items = component.content.filterIsInstance<TileComponent>()
        val type = getDistinctType(items) ?: return null

        // Grids support album tiles only, and every other type is logged and yields null.
        return when (type) {
            TileComponent.Type.Album -> {
                AmaliaPodcastDestinationHomePageSection.AlbumGrid(
                    title = title,
                    items = items.map(podcastTileMapper::toAlbum),
                )
            }

            else -> {
                log("Unsupported tile type: $type found in grid list")
                null
            }
        }
    }
}
