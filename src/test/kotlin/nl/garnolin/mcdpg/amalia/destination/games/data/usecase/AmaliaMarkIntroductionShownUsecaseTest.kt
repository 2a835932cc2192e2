/*
 * Checks that marking the explore introduction as shown is stored in AmaliaCache, while an
 * existing instance keeps the flag it read when it was built.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaMarkIntroductionShownUsecaseTest {
    private val cache = AmaliaCache(ApplicationProvider.getApplicationContext())

    @Test
    fun theIntroductionMarkedShownIsSeenByTheNextInstanceOnly() {
        val first = AmaliaMarkIntroductionShownUsecase(cache)
        assertFalse(first.hasExploreIntroShown)

        first.markExploreIntroShown()

        // The first instance still reports false after marking, and only a new instance over the
        // same cache sees true.
        assertFalse(first.hasExploreIntroShown)
        assertTrue(AmaliaMarkIntroductionShownUsecase(cache).hasExploreIntroShown)
    }
}
