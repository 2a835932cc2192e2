/*
 * Fixed items and favourites for detail page previews, with no data source or view model behind
 * them.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import kotlinx.coroutines.flow.flowOf
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters

/**
 * Items for detail page previews: the given sections, all loaded.
 */
internal fun previewItemsProvider(
    sections: List<AmaliaPodcastDestinationDetailPageSection> = emptyList(),
): ItemsProvider<AmaliaPodcastDestinationDetailPageSection> = object : ItemsProvider<AmaliaPodcastDestinationDetailPageSection> {
    // itemCount is read from the list once, and AtEnd marks the list as complete.
    override val itemCount: Int = sections.size
    override val state: ItemsProvider.State = ItemsProvider.State.AtEnd
    // Indexes the list directly, so an index outside 0 until itemCount throws.
    override fun get(index: Int): AmaliaPodcastDestinationDetailPageSection = sections[index]
}

/**
 * Favourites for previews: nothing is a favourite and clicks do nothing.
 */
internal fun previewFavouritesParameters() = FavouritesParameters({ flowOf(false) }, {}, { _, _ -> })
