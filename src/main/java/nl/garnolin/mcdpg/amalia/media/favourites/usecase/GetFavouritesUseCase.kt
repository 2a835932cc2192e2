/*
 * Passes the repository's flow through as it is: it starts with the stored list (empty if there is
 * none or it is unreadable) and follows each store change.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.usecase

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType

/**
 * The favourites of a type, newest first; emits again on every change.
 */
public class GetFavouritesUseCase internal constructor(
    private val repository: FavouritesRepository,
) {
    public operator fun invoke(type: FavouriteType): Flow<List<Favourite>> = repository.getFavourites(type)
}
