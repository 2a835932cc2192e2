/*
 * Checks the favourites store through two routes. One is the video use case, which wraps the get,
 * save and delete use cases and reports each change to a callback. The other is the save use case
 * called directly. Both write to one DataStore file in a temporary folder, and reads take the
 * first emission of their flows.
 */
package nl.garnolin.mcdpg.amalia.media.favourites

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoFavouritesUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouritesUseCase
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

/** Video show favourites go through the video destination's use case into the DataStore-backed store. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy so the DataStore file is created only once the rule has made its folder.
     */
    private val repository by lazy {
        FavouritesRepository(PreferenceDataStoreFactory.create { File(folder.root, "favourites.preferences_pb") })
    }
    /**
     * Collects, in order, the platform messages the video use case sends.
     */
    private val messages = mutableListOf<MCDPGPlatformMessage>()
    /**
     * The fourth argument receives each message, and here it appends that message to messages.
     */
    private val videoFavourites by lazy {
        AmaliaVideoFavouritesUseCase(
            GetFavouriteStateUseCase(repository),
            SaveFavouriteUseCase(repository),
            DeleteFavouriteUseCase(repository),
            { messages += it },
        )
    }
    private val getFavourites by lazy { GetFavouritesUseCase(repository) }

    @Test
    fun savedShowIsFavouriteUntilDeletedAndEachChangeIsAnnounced() = runBlocking {
        // Only id, title and poster are set, and the read-back list must equal this value, so
        // every field set here has to survive storage.
        val show = Favourite(id = "show-1", title = "Show", posterUrlOrSymbol = "https://img.example/1.jpg")

        videoFavourites.saveShow(show)
        assertTrue(videoFavourites.isFavourite("show-1").first())
        assertEquals(listOf(show), getFavourites(FavouriteType.Show).first())
        // Types are stored apart: a show is no podcast series.
        assertEquals(emptyList<Favourite>(), getFavourites(FavouriteType.Series).first())

        videoFavourites.deleteShow("show-1")
        assertFalse(videoFavourites.isFavourite("show-1").first())
        // One message per change: Added on save and Removed on delete, in that order.
        assertEquals(listOf(MCDPGPlatformMessage.Favourite.Show.Added, MCDPGPlatformMessage.Favourite.Show.Removed), messages)
    }

    @Test
    fun savingAnIdAgainReplacesItAndPutsItFirst() = runBlocking {
        // The save use case is invoked as a function with the favourite and its type.
        SaveFavouriteUseCase(repository)(Favourite("a", "A"), FavouriteType.Series)
        SaveFavouriteUseCase(repository)(Favourite("b", "B"), FavouriteType.Series)
        SaveFavouriteUseCase(repository)(Favourite("a", "A renamed"), FavouriteType.Series)

        // The re-saved id keeps a single entry with its new title and moves ahead of b, even
        // though b was saved later.
        assertEquals(listOf(Favourite("a", "A renamed"), Favourite("b", "B")), getFavourites(FavouriteType.Series).first())
    }
}
