package nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * Favourites parameters data class to be used when calling composable functions.
 *
 * @property isFavouriteShow a function to check if a show is a favourite.
 * @property onFavouriteShowClick a function to be called when a favourite show is clicked.
 * @property onToggleFavouriteShow a function to be called to toggle a show as favourite.
 */
data class FavouritesParameters(
    val isFavouriteShow: (showId: String) -> Flow<Boolean>,
    val onFavouriteShowClick: (show: Favourite) -> Unit,
    val onToggleFavouriteShow: (favourite: Favourite, isFavourite: Boolean) -> Unit,
) {
    /**
     * EMPTY lets composables run without a favourites source. Every show reads as not favourite
     * through a single-value flow, and clicks and toggles do nothing, so no state changes and
     * nothing is tracked.
     */
    companion object {
        /**
         * An empty [FavouritesParameters] that reports no favourites and ignores all actions.
         */
        val EMPTY: FavouritesParameters = FavouritesParameters(
            isFavouriteShow = { _ -> flowOf(false) },
            onFavouriteShowClick = { _ -> },
            onToggleFavouriteShow = { _, _ -> }
        )
    }
}
