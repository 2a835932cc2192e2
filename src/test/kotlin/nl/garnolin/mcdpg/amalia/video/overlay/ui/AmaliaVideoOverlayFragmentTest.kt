/*
 * Opens AmaliaOverlayActivity from the overlay factory's intent for a production id. It then
 * searches the decor view tree for the player and recommendation views and polls until texts,
 * media sources and player states arrive from the local server. Before each test the startup
 * provider runs and the process lifecycle is forced to resumed, so activities see the app in
 * front. The helpers drive Robolectric's paused main looper. idle runs posted work, waitFor
 * repeats it with a bound, and reachesPlaying attaches a state listener before its condition is
 * polled. The tests cover playing and choosing a recommendation, handing off to fullscreen and
 * back, and an id the server lacks.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.FullscreenControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen.MCDPGFullscreenVideoActivity
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.OverlayControlledVideoView
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.RecommendationRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
        /**
         * Runs once before all tests of the class; the class never stops the server itself.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /** On a device the manifest's androidx.startup provider starts the process lifecycle (the app's foreground state); Robolectric runs no providers. */
    @Before
    fun startProviders() {
        // Creates the provider and calls its onCreate, which runs the registered initializers.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Its process lifecycle outlives each test's application (earlier tests' activities still count as started), so a
        // new one's activity may not bring the app to the front: it is in front, as on a device with this screen.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /**
     * If the first drain throws a NullPointerException, it drains once more; a second such
     * exception propagates to the test.
     */
    private fun idle() = try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { shadowOf(Looper.getMainLooper()).idle() }

    /** The player's clock is Robolectric's: with [play] each round moves it on 20 ms, else it stands still. */
    private fun waitFor(play: Boolean = false, condition: () -> Boolean) {
        // At most 500 rounds of at least 20 ms each, so about 10 s of real time. With play, each
        // round also moves the clock 20 ms, so up to 10 s of player time. It never throws on
        // timeout: callers assert the condition afterwards.
        repeat(500) { if (!condition()) { idle(); if (play) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) } }
    }

    /** Whether the player has reached the state the code shows for a loaded item that plays, or has played it to its end. */
    private fun reachesPlaying(playerManager: PlayerManager): () -> Boolean {
        // Completed counts too, so a stream that ends between two polls still passes.
        fun played(state: ContentState) = (state is ContentState.Ready && state.isPlaying) || state is ContentState.Completed
        // Captured by the listener and the returned lambda; once true it stays true.
        var playing = false
        playerManager.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                if (played(state)) playing = true
            }
        })
        // The player may be playing already when the listener comes (it starts by itself, and the local one-second
        // stream may already have ended): its current state counts too.
        return { playing || played(playerManager.contentState) }
    }

    /**
     * Null when there is no player manager or its source is not a MyChannelsMediaSource.
     */
    private fun mcId(player: OverlayControlledVideoView) = (player.playerManager?.src as? MyChannelsMediaSource)?.mcId

    /**
     * Depth-first collection of every TextView's text, visible or not, in child order.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first match in depth-first preorder; the root itself is tested first.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }


    @Test
    fun theOverlayShowsTheProductionAndItsRecommendationsAndChoosingOnePlaysIt() {
        // Drains work left from startup before the activity is built.
        idle()
        val intent = MCDPGAmaliaVideoOverlayFactory.create(ApplicationProvider.getApplicationContext(), "123456")
        // setup() drives the activity through create, start, resume and makes it visible.
        val activity = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val player = find(root, OverlayControlledVideoView::class.java)!!
        // Waits for the production's title from the server and for the player to have a manager;
        // both come asynchronously.
        waitFor { "Zo ziet de nieuwe brug eruit" in texts(root) && player.playerManager != null }
        assertTrue("Fietsbrug over de Waal geopend" in texts(root))
        // The player's source carries the id from the intent.
        assertEquals("123456", mcId(player))
        // Built only after the wait above, since the manager is null until then.
        val first = reachesPlaying(player.playerManager!!)
        waitFor(play = true, condition = first)
        assertTrue(first())
        // Searches only the list's current child views, so the wanted item must be laid out;
        // first() throws NoSuchElementException if no child shows that title.
        val item = find(root, RecommendationRecyclerView::class.java)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "De eerste fietsers op de nieuwe brug" in texts(it) } }
        item.performClick()
        // Choosing the item swaps the source on the same player view to the chosen production.
        waitFor { mcId(player) == "123457" }
        // playerManager is read again, since the source changed after the click.
        val chosen = reachesPlaying(player.playerManager!!)
        waitFor(play = true, condition = chosen)
        assertTrue(chosen())
    }

    @Test
    fun thePlayersFullscreenControlOpensTheFullscreenScreenWithTheSameProductionAndBackReturns() {
        idle()
        val intent = MCDPGAmaliaVideoOverlayFactory.create(ApplicationProvider.getApplicationContext(), "123456")
        val activity = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, intent).setup().get()
        val player = find(activity.window.decorView, OverlayControlledVideoView::class.java)!!
        // The fullscreen click waits until the source's fetch is Ready.
        waitFor { (player.playerManager?.src as? MyChannelsMediaSource)?.fetchState is NetworkState.Ready }
        player.findViewById<View>(R.id.fullscreen).performClick()
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MCDPGFullscreenVideoActivity::class.java.name, started.component?.className)
        // The intent carries the overlay player's key, which is how the fullscreen screen finds
        // the same player.
        assertEquals(player.playerManager!!.key, started.getStringExtra("ARG_PLAYER_KEY"))
        val fullscreen = Robolectric.buildActivity(MCDPGFullscreenVideoActivity::class.java, started).setup().get()
        idle()
        val fullscreenPlayer = find(fullscreen.window.decorView, FullscreenControlledVideoView::class.java)!!
        assertEquals("123456", (fullscreenPlayer.source as MyChannelsMediaSource).mcId)
        // The same key on both sides: the fullscreen view reuses the overlay's player.
        assertEquals(player.playerManager!!.key, fullscreenPlayer.playerManager!!.key)
        @Suppress("DEPRECATION")
        fullscreen.onBackPressed()
        // Lets the back handling's posted work run before the checks.
        idle()
        assertTrue(fullscreen.isFinishing)
        // After back, the overlay player's UI state is no longer fullscreen and its source is
        // unchanged.
        assertFalse(player.playerManager!!.contentState.ui.isFullscreen)
        assertEquals("123456", mcId(player))
    }

    /** The local server has no production 999999: the player's error view shows. */
    @Test
    fun anUnknownProductionShowsTheErrorView() {
        idle()
        val intent = MCDPGAmaliaVideoOverlayFactory.create(ApplicationProvider.getApplicationContext(), "999999")
        val activity = Robolectric.buildActivity(AmaliaOverlayActivity::class.java, intent).setup().get()
        val player = find(activity.window.decorView, OverlayControlledVideoView::class.java)!!
        // Polls until the error view is shown; the assertion below fails if the 500 rounds end
        // first.
        waitFor { player.errorView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, player.errorView.visibility)
    }
}
