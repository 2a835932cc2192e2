package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.OverlayControlledVideoView
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.RecommendationRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** A video link's overlay: the production's details and player from the local server, and its recommendations. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoOverlayFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    private fun idle() = try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { shadowOf(Looper.getMainLooper()).idle() }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) { if (!condition()) { idle(); Thread.sleep(20) } }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theOverlayShowsTheProductionAndItsRecommendationsAndChoosingOnePlaysIt() {
        idle()
        val intent = MCDPGAmaliaVideoOverlayFactory.create(ApplicationProvider.getApplicationContext(), "123456")
        val activity = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { "Zo ziet de nieuwe brug eruit" in texts(root) }
        val player = find(root, OverlayControlledVideoView::class.java)!!
        assertTrue("Fietsbrug over de Waal geopend" in texts(root))
        assertEquals(NetworkState.Ready, (player.playerManager?.src as MyChannelsMediaSource).fetchState)
        val item = find(root, RecommendationRecyclerView::class.java)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Zo ziet de nieuwe brug eruit" in texts(it) } }
        item.performClick()
        waitFor { (player.playerManager?.src as? MyChannelsMediaSource)?.mcId == "1234" }
        assertEquals("1234", (player.playerManager?.src as MyChannelsMediaSource).mcId)
    }

    /** The local server has no production 999999: the player's error view shows. */
    @Test
    fun anUnknownProductionShowsTheErrorView() {
        idle()
        val intent = MCDPGAmaliaVideoOverlayFactory.create(ApplicationProvider.getApplicationContext(), "999999")
        val activity = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, intent).setup().get()
        val player = find(activity.window.decorView, OverlayControlledVideoView::class.java)!!
        waitFor { player.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, player.errorView.visibility)
    }
}
