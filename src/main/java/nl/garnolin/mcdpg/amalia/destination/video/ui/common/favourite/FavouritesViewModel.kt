package nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Definition of a favourites view model.
 */
interface FavouritesViewModel {

    /**
     * Checks if a given show id is available in the user favourites list.
     *
     * @param showId the show id.
     * @return true if the show id is available in the user favourites list, false otherwise.
     */
    fun isFavouriteShow(showId: String): Flow<Boolean>

    /**
     * Toggles the given favourite show.
     *
     * @param favourite the [Favourite] to toggle.
     * @param isFavourite whether or not the show was already marked as favourite.
     */
    fun onToggleFavouriteShow(favourite: Favourite, isFavourite: Boolean)
}
