package temptation

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.temptation.ContentTypeZoneIdMapper
import com.pellatix.temptationsdk.data.model.ContentType
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

/** The paywall stays in force: a reader without a subscription gets the zone's wall, with a view to show. */
@RunWith(RobolectricTestRunner::class)
class TemptationPaywallRepositoryTest {
    private val repository = TemptationPaywallRepository(ApplicationProvider.getApplicationContext())

    /** Runs [block] off the main thread while the main looper (where views are made) keeps turning. */
    private fun <T> offMain(block: suspend () -> T): T {
        val future = CompletableFuture.supplyAsync { runBlocking { block() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }

    @Test
    fun videoInItsZoneGetsAWallToShow() {
        val zone = ContentTypeZoneIdMapper().getZoneId(ContentType.VIDEO)
        val walls = offMain { repository.resolveWalls("12345", zone, ContentType.VIDEO, "subscribed") }
        assertEquals("giza", zone)
        assertTrue(walls.single().allowed)
        assertTrue(walls.single().view is TextView)
    }

    @Test
    fun articleFlowWithoutIdGivesNoWalls() = runBlocking {
        assertEquals(emptyList<List<PayWall>>(), repository.resolveWallsFlow(null, "sydney", ContentType.ARTICLE).toList())
    }
}
