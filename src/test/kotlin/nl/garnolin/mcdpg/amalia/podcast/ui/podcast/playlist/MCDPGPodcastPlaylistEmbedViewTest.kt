/*
 * Hosts the playlist embed in an AppCompatActivity that uses the host app's Application and theme.
 * The embed is pointed at slugs that the local stub server answers. The server starts once for the
 * whole class. Each test drains the main looper and polls the view tree, with idle, waitFor, texts
 * and rowOf, until rows or the error state appear, and only then asserts.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.temptation.TemptationAuthProvider
import com.pritefen.MainApplication
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import org.junit.Assert.assertEquals
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The playlist embed as a host screen places it: a playlist slug lists the local server's episodes; choosing one resolves it and meets the paywall. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class MCDPGPodcastPlaylistEmbedViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /** Robolectric binds services without a component name, which the audio SDK's controller can't take. */
    private fun idle() = try {
        shadowOf(Looper.getMainLooper()).idle()
    } catch (e: NullPointerException) {
        // The second drain runs the tasks still queued after the one that failed. A second
        // NullPointerException is not caught and fails the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // The loop allows up to 600 rounds with a 5 ms sleep each, about 3 s plus idle time. On
        // timeout it returns silently, so the assertions that follow are what report the failure.
        repeat(600) {
            idle()
            if (condition()) return
            Thread.sleep(5)
        }
    }

    private fun embed(showSlug: String, playlistSlug: String): MCDPGPodcastPlaylistEmbedView {
        idle()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so it is already in place when the activity is created
        // and the embed inflates.
        controller.get().setTheme(R.style.Kubus_MainTheme)
        val activity = controller.setup().get()
        return MCDPGPodcastPlaylistEmbedView(activity).also {
            activity.setContentView(it)
            it.setupPlaylist(showSlug, playlistSlug)
        }
    }

    /**
     * Walks depth first and collects the text of every TextView under the view. TextView is
     * checked before ViewGroup, and any other kind of view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView child whose texts include the title. Only attached children
     * are searched, so a row that has been scrolled out is not found. When a branch yields null,
     * the search goes on to the next sibling.
     */
    private fun rowOf(view: View, title: String): View? = when {
        view is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { title in texts(it) }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), title) }
        else -> null
    }

    @Test
    fun playlistListsItsEpisodesAndChoosingOneMeetsThePaywall() {
        val view = embed("kroongetuigen", "seizoen1")
        waitFor { rowOf(view, "Aflevering 2") != null }
        assertNotNull(rowOf(view, "Aflevering 1"))

        // Clicking the second episode's row makes a player and leads the auth provider to set a
        // temptation view. The test waits for that view, which is the paywall.
        rowOf(view, "Aflevering 2")!!.performClick()
        val authProvider = AmaliaKoinContext.instance.requireKoin("").get<MCDPGAuthProvider>() as TemptationAuthProvider
        waitFor { authProvider.getState().value.temptationView != null }

        // The newest coordinator player belongs to the clicked row. It stays Inactive because the
        // paywall stops playback from starting.
        val player = MCDPGAudioPlayerCoordinator.getAll().last()
        assertEquals("2002", player.playable.mediaId)
        assertNotNull(authProvider.getState().value.temptationView)
        assertTrue(player.state.playbackState is AmaliaAudioPlayerPlaybackState.Inactive)
    }

    @Test
    fun unknownPlaylistShowsTheErrorState() {
        val view = embed("onbekend", "niets")
        // The unknown slugs make the embed show its retry icon. The collected texts serve as the
        // assertion message, so a failure shows what was on screen.
        waitFor { view.findViewById<View>(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.retry_icon).visibility == View.VISIBLE }
        assertTrue(texts(view).toString(), texts(view).isNotEmpty())
        assertEquals(View.VISIBLE, view.findViewById<View>(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.retry_icon).visibility)
    }
}
