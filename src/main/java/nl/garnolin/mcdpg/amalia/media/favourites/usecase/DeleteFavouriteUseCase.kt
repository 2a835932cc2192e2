/*
 * Removes a favourite by id from the list of one type; an id that is not in the list leaves the
 * list unchanged.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.usecase

import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType

public class DeleteFavouriteUseCase internal constructor(
    private val repository: FavouritesRepository,
) {
    public suspend operator fun invoke(id: String, type: FavouriteType) {
        repository.delete(id, type)
    }
}
