/*
 * Handles show favourites for the video destination: it reads favourite state as a flow and saves
 * or deletes favourites, always with FavouriteType.Show. After a save or delete finishes, it sends
 * a matching Added or Removed platform message to the message handler.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage

class AmaliaVideoFavouritesUseCase(
    private val getFavouriteStateUseCase: GetFavouriteStateUseCase,
    private val saveFavouriteUseCase: SaveFavouriteUseCase,
    private val deleteFavouriteUseCase: DeleteFavouriteUseCase,
    private val messageHandler: MCDPGPlatformMessageHandler,
) {
    fun isFavourite(showId: String): Flow<Boolean> = getFavouriteStateUseCase.isFavourite(showId, FavouriteType.Show)

    suspend fun saveShow(favourite: Favourite) {
        saveFavouriteUseCase(favourite, FavouriteType.Show)
        // Sent only after the save call returns; if saving throws, no message goes out.
        messageHandler.onMessage(MCDPGPlatformMessage.Favourite.Show.Added)
    }

    suspend fun deleteShow(showId: String) {
        deleteFavouriteUseCase(showId, FavouriteType.Show)
        // Likewise sent only once the delete completes without throwing.
        messageHandler.onMessage(MCDPGPlatformMessage.Favourite.Show.Removed)
    }
}
