/*
 * Expects resolveWallsFlow, given an article with a null id, to finish without emitting any list
 * of walls.
 */
package temptation

import androidx.test.core.app.ApplicationProvider
import com.pellatix.temptationsdk.data.model.ContentType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article without an id asks the paywall nothing. */
@RunWith(RobolectricTestRunner::class)
class TemptationPaywallRepositoryTest {
    private val repository = TemptationPaywallRepository(ApplicationProvider.getApplicationContext())

    @Test
    fun articleFlowWithoutIdGivesNoWalls() = runBlocking {
        // toList collects until the flow completes, so the empty list proves there was no
        // emission; runBlocking keeps the test waiting for that completion.
        assertEquals(emptyList<List<PayWall>>(), repository.resolveWallsFlow(null, "sydney", ContentType.ARTICLE).toList())
    }
}
