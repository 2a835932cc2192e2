/*
 * Contract for reading and toggling whether a podcast series is a favourite.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

internal interface PodcastFavouritesViewModel {

    /**
     * Emits whether the series is a favourite, and can emit again when that changes, so collectors
     * see updates rather than a single answer.
     */
    fun isFavourite(seriesId: String): Flow<Boolean>

    /**
     * isFavourite is the state before the toggle, not the state wanted after it.
     */
    fun onToggleFavourite(
        favourite: Favourite,
        isFavourite: Boolean
    )
}
