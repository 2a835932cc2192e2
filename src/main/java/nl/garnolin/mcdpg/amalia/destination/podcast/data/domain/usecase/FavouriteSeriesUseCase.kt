/*
 * Applies the generic favourites use cases to the series type and passes the favourite state
 * through as a flow; after each save or delete that returns normally, it sends a platform message
 * saying Added or Removed.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage

internal class FavouriteSeriesUseCase(
    private val getStateUseCase: GetFavouriteStateUseCase,
    private val saveUseCase: SaveFavouriteUseCase,
    private val deleteUseCase: DeleteFavouriteUseCase,
    private val messageHandler: MCDPGPlatformMessageHandler,
) {

    suspend fun deleteSeries(seriesId: String) {
        // The message is sent only after this returns, so if the delete throws, no Removed message
        // goes out.
        deleteUseCase.invoke(seriesId, FavouriteType.Series)
        messageHandler.onMessage(MCDPGPlatformMessage.Favourite.PodcastDestinationSeries.Removed)
    }

    fun isFavourite(seriesId: String): Flow<Boolean> =
        getStateUseCase.isFavourite(seriesId, FavouriteType.Series)

    suspend fun saveSeries(favourite: Favourite) {
        // The save runs first, so a failing save sends no Added message.
        saveUseCase.invoke(favourite, FavouriteType.Series)
        messageHandler.onMessage(MCDPGPlatformMessage.Favourite.PodcastDestinationSeries.Added)
    }
}
