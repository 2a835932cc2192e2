/*
 * Drives the car browse features end to end under Robolectric, with MainApplication as the app
 * class and a local server supplying the data. Before each test, connect creates
 * AudioPlayerService, takes its library session and builds a MediaBrowser on the session token.
 * After each test, disconnect releases the browser before destroying the service. Every
 * asynchronous answer goes through await. await pumps the main looper while it waits, because the
 * session answers from other threads and Robolectric's clock does not move on its own.
 */
package nl.garnolin.mcdpg.amalia.car.ui

import android.os.Bundle
import android.os.Looper
import android.os.Process
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.ListenableFuture
import com.pritefen.MainApplication
import java.time.Duration
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import stub.server.StubServer

/**
 * Android Auto's calls, as the app installs the car modules: the audio service's session (taken with onGetSession for
 * the app's own uid, which the package validator knows) answers a media browser with the browse tree, voice search,
 * item lookup and playback from the car data of the local server.
 */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class AmaliaCarUiModuleTest {

    companion object {
        /**
         * Base URL returned by StubServer.start. It is shared by all tests and used to predict the
         * stream URI the player loads.
         */
        private lateinit var server: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once per class, before any service is created, so the data the session
            // serves can already be reached.
            server = StubServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = StubServer.stop()
    }

    private lateinit var service: ServiceController<AudioPlayerService>
    private lateinit var session: MediaLibrarySession
    private lateinit var browser: MediaBrowser

    @Before
    fun connect() {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric binds services without a component name, which the SDK's controller (bound at install) can't take.
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // A controller for the app's own package, pid and uid, with library and interface versions
        // 0, not trusted and no connection hints.
        val caller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(context.packageName, Process.myPid(), Process.myUid(), 0, 0, false, Bundle.EMPTY)
        // The !! turns a refused connection into an immediate failure instead of a later null.
        session = service.get().onGetSession(caller)!!
        // buildAsync completes only after the session accepts the browser, so the looper must be
        // pumped here too.
        browser = await(MediaBrowser.Builder(context, session.token).buildAsync())
    }

    @After
    fun disconnect() {
        browser.release()
        service.destroy()
    }

    /** Waits in real time and moves Robolectric's clock with it (the callback answers from its own threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds of 25 ms, about ten seconds. After that it returns without failing, and
        // the caller decides what happens next.
        repeat(400) {
            // Idling first lets the main-thread callbacks posted so far run before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            // The real sleep gives the session's own threads time to post their answers.
            Thread.sleep(25)
        }
    }

    private fun <T> await(future: ListenableFuture<T>): T {
        waitFor { future.isDone }
        return future.get()
    }

    /**
     * Asks for page 0 with up to 100 items, which covers every list these tests expect; value!!
     * fails if the result carries no list.
     */
    private fun children(parentId: String): List<MediaItem> = await(browser.getChildren(parentId, 0, 100, null)).value!!

    private fun titles(items: List<MediaItem>) = items.map { it.mediaMetadata.title.toString() }

    @Test
    fun everySectionOfTheBrowseTreeComesFromTheLocalServer() {
        // The root id is "/", and its children are four sections in a fixed order; sections 0, 1
        // and 3 are then browsed by index, so the order matters.
        assertEquals("/", await(browser.getLibraryRoot(null)).value!!.mediaId)
        val sections = children("/")
        assertEquals(listOf("Podcasts", "Nieuwe afleveringen", "Verder luisteren", "Radio"), titles(sections))
        val home = children(sections[0].mediaId)
        // The podcasts section mixes a playable episode id under /play/ with a browsable podcast
        // id, and home[1] is browsed next to list its episodes.
        assertEquals(listOf("/play/podcast/2001", "/podcast/kroongetuigen"), home.map { it.mediaId })
        assertEquals(listOf("Aflevering 1", "De Kroongetuigen"), titles(home))
        assertEquals(listOf("De markt", "Aflevering 1"), titles(children(sections[1].mediaId)))
        assertEquals(listOf("Aflevering 1", "Aflevering 2"), titles(children(home[1].mediaId)))
        assertEquals(listOf("/play/radio/4001", "/play/radio/4002"), children(sections[3].mediaId).map { it.mediaId })
    }

    @Test
    fun voiceSearchFindsARecentEpisodeToPlay() {
        // search only starts the query; the results are read with getSearchResult for the same
        // query string.
        await(browser.search("markt", null))
        val found = await(browser.getSearchResult("markt", 0, 10, null)).value!!
        assertEquals(listOf("De markt"), titles(found))
        // A search hit carries the bare episode id, not a /play/ path, and must be marked
        // playable.
        assertEquals("3001", found[0].mediaId)
        assertEquals(true, found[0].mediaMetadata.isPlayable)
    }

    @Test
    fun anItemLooksUpAsItsPlayableEpisode() {
        val item = await(browser.getItem("/play/podcast/2001")).value!!
        assertEquals("Aflevering 1", item.mediaMetadata.title.toString())
        assertEquals(true, item.mediaMetadata.isPlayable)
    }

    @Test
    fun aRadioStationPlaysItsStreamInTheServicePlayer() {
        val plays = mutableListOf<Boolean>()
        // The listener is on the session's player, not on the browser, so it records the service
        // side switching to playing.
        session.player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { plays += isPlaying }
        })
        // Plays the first station of /radio through the browser's commands, which the session
        // applies to its player.
        browser.setMediaItem(children("/radio")[0])
        browser.prepare()
        browser.play()
        waitFor { true in plays }
        // Station 4001 must resolve to a .wav file under the local server's media path, so the
        // session has turned the browse item into a real stream URI.
        assertEquals("$server/media/4001.wav", session.player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(true in plays)
    }
}
