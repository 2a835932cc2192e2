/*
 * Builds FavouriteSeriesUseCase by hand over a real preferences DataStore in a temporary folder,
 * with a lambda that records every platform message. Saving one series and then deleting it must
 * flip isFavourite from true to false. It must also send Added and then Removed, in that order.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A podcast series favourited from the podcast destination is stored and announced, and so is its removal. */
@RunWith(RobolectricTestRunner::class)
class FavouriteSeriesUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun savedSeriesIsFavouriteUntilDeleted() = runBlocking {
        // The DataStore file sits under the rule's folder, so no data carries over from another
        // run.
        val repository = FavouritesRepository(PreferenceDataStoreFactory.create { File(folder.root, "favourites.preferences_pb") })
        val messages = mutableListOf<MCDPGPlatformMessage>()
        val useCase = FavouriteSeriesUseCase(
            GetFavouriteStateUseCase(repository),
            SaveFavouriteUseCase(repository),
            DeleteFavouriteUseCase(repository),
            { messages += it },
        )

        useCase.saveSeries(Favourite(id = "kroongetuigen", title = "De Kroongetuigen"))
        // first() reads the flow's value once the save has finished.
        assertTrue(useCase.isFavourite("kroongetuigen").first())
        useCase.deleteSeries("kroongetuigen")
        assertFalse(useCase.isFavourite("kroongetuigen").first())

        // Exactly two messages are expected, so neither call may send anything else.
        assertEquals(
            listOf(MCDPGPlatformMessage.Favourite.PodcastDestinationSeries.Added, MCDPGPlatformMessage.Favourite.PodcastDestinationSeries.Removed),
            messages,
        )
    }
}
