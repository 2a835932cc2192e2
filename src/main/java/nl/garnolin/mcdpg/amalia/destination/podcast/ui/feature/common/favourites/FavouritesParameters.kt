package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * What a page hands its favourite tiles: the state of a series, a click, and a long click with the
 * state before it.
 */
internal data class FavouritesParameters(
    val isFavourite: (seriesId: String) -> Flow<Boolean>,
    val onFavouriteClicked: (Favourite) -> Unit,
    val onFavouriteLongClicked: (Favourite, Boolean) -> Unit,
)
