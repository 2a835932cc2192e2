/*
 * Stores a favourite under a type through the repository; saving an id that is already present
 * replaces that entry and moves it to the front.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.usecase

import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType

public class SaveFavouriteUseCase internal constructor(
    private val repository: FavouritesRepository,
) {
    public suspend operator fun invoke(favourite: Favourite, type: FavouriteType) {
        repository.save(favourite, type)
    }
}
