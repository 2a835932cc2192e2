/*
 * Maps the stored list of one favourite type to whether that list holds the given id.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType

/**
 * Whether an id is a favourite of a type; emits again only when that answer changes.
 */
public class GetFavouriteStateUseCase internal constructor(
    private val repository: FavouritesRepository,
) {
    /**
     * distinctUntilChanged drops repeats, so edits that leave membership alone, such as another
     * item saved or the other type changed, do not re-emit.
     */
    public fun isFavourite(id: String, type: FavouriteType): Flow<Boolean> =
        repository.getFavourites(type)
            .map { favourites -> favourites.any { it.id == id } }
            .distinctUntilChanged()
}
