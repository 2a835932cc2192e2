/*
 * Checks when the video feedback prompt may appear, using real preference DataStores in a
 * temporary folder so that state written through one use case instance is read by the next. The
 * test shares both the cache and the one-time store across every instance it builds, and the final
 * check depends on both.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.usecase

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video feedback dialog asks only from the third visit on, and never again once shown. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoFeedbackUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun showsFromThirdVisitUntilShown() = runBlocking {
        // Two separate files back the cache and the one-time store, because DataStore allows only
        // one active instance per file in a process.
        val cache = AmaliaCacheDataStore(PreferenceDataStoreFactory.create { File(folder.root, "cache.preferences_pb") })
        val oneTime = AmaliaOneTimeUseCase(PreferenceDataStoreFactory.create { File(folder.root, "one_time.preferences_pb") })

        // Each page visit makes a new use case; the visit count lives in the cache.
        val visits = (1..3).map { AmaliaVideoFeedbackUseCase(cache, oneTime).canShow().first() }
        // Each entry is the first emission of canShow at that visit: the first two visits give
        // false and the third gives true.
        assertEquals(listOf(false, false, true), visits)

        val fourth = AmaliaVideoFeedbackUseCase(cache, oneTime)
        // Marking the prompt shown through any instance must turn it off for every later instance,
        // even though the visit count is already past three.
        fourth.setShown()
        assertEquals(false, AmaliaVideoFeedbackUseCase(cache, oneTime).canShow().first())
    }
}
