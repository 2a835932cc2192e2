/*
 * Drives the real app activity in Robolectric through links to the video destination. It reads
 * what Compose shows by walking the semantics tree of every Compose root in the window. open
 * restarts the activity for each link, and waitFor advances the main looper and re-lays out the
 * roots until a node with the wanted text appears. click scrolls the page until the text is
 * composed, lets the page settle, then invokes the action of the nearest clickable node. All
 * scenarios run in a fixed order inside one test, against a stub server started once for the
 * class.
 */
@file:OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)

package nl.garnolin.mcdpg.amalia.destination.video.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.AmaliaAuthGateControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.idle.IdleView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The video destination's pages as a user reaches them from a link: each shows the local server's content. */
@Config(application = MainApplication::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VideoDestinationPagesTest {

    /**
     * The server starts once before the class runs and is not stopped here, so every scenario in
     * the process uses it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * open sets this field, so any lookup made before the first open throws.
     */
    private lateinit var activity: MainActivity
    /**
     * This stays null until the first open; it keeps the previous activity so that activity can be
     * torn down before the next link opens.
     */
    private var controller: ActivityController<MainActivity>? = null

    private fun idle() {
        // If idling the main looper throws NullPointerException, it is tried once more; a second
        // failure propagates.
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(link: String) {
        // Pauses, stops and destroys the previous activity, then drains the looper so its teardown
        // finishes before the new activity starts.
        controller?.pause()?.stop()?.destroy()
        idle()
        // The link becomes an ACTION_VIEW intent whose URL is a fixed host with the given path
        // appended, so "/videos" reaches the activity as that host's /videos page.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.daily-courier.example$link"))
        // setup runs create, start, post-create, resume and visible, so the activity is on screen
        // when open returns.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller!!.get()
    }

    /**
     * A depth-first walk of the view tree that collects every Compose root, since one window can
     * host several.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /**
     * Flattens a semantics tree in pre-order, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Reads the unmerged trees, so each node keeps its own text instead of the merged text of a
     * clickable ancestor.
     */
    private fun shown(): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Returns the node's Text entries or, if it has none, its content descriptions, joined with
     * spaces; a node with neither gives an empty string.
     */
    private fun text(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text) ?: node.config.getOrNull(SemanticsProperties.ContentDescription))
        ?.joinToString(" ").orEmpty()

    /** Waits (the page loads from the local server) until [text] is shown and returns its node. */
    private fun waitFor(text: String, tries: Int = 200): SemanticsNode? {
        // Each try drains the looper and advances the fake clock 100 ms so delayed posts run. It
        // then forces measure and layout so newly loaded items join the semantics tree, and sleeps
        // 40 ms. With 200 tries that is at least 8 seconds of real time.
        repeat(tries) {
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            // A section header reads as one node "title, subtitle, link text".
            shown().firstOrNull { text(it) == text || text(it).endsWith(", $text") }?.let { return it }
            // The endsWith branch matches only the last comma-separated part, such as a header's
            // link text. The real sleep gives background threads time to deliver data between
            // looper passes.
            Thread.sleep(40)
        }
        // All tries failed; assertShown turns this into a failed assertion, and click fails at its
        // non-null assertion.
        return null
    }

    /**
     * Waits for each text in turn, and the failure message lists every text shown at that moment,
     * so a missing node can be told apart from a wrong label.
     */
    private fun assertShown(vararg texts: String) =
        texts.forEach { assertTrue("'$it' shown among ${shown().map(::text)}", waitFor(it) != null) }

    private fun click(text: String) {
        // A section further down the page is composed once the page's list scrolls to it.
        for (step in 0 until 60) {
            // Up to 60 rounds of a short 5-try wait, each miss scrolling the first scrollable node
            // 300 px down. If no node scrolls, the loop only waits.
            if (waitFor(text, 5) != null) break
            shown().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        }
        // The page settles first (a link's page may be composed again as navigation finishes), so the
        // click reaches the screen that stays.
        repeat(20) { idle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Climbs from the text node to the nearest ancestor with a click action, because the
        // action may sit on a parent such as a tile or button.
        var node = waitFor(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws if the text was never found or no ancestor can be clicked, so the test fails at
        // the click.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * One app start for all jobs: the SDK installs once per process, so a second test's application
     * would run on the first one's Koin graph.
     */
    @Test
    fun eachJobOfTheVideoDestinationFromItsLink() {
        // The scenarios run one after another in the same process and stores, so state such as
        // saved favourites carries into the ones that follow.
        homePageShowsEachSectionOfTheWall()
        linksOpenTheirPagesAndAnUnknownPlaylistShowsTheErrorState()
        aTileOpensTheProductionOverlayWithItsPlayerAndDetails()
        aShowCanBeMadeFavouriteAndFollowedAndTheHomePageListsTheFavourites()
        theSectionPageShowsItsContent()
        moreAndLinkBarItemsOpenTheShowsOverviewAndTheChannelPage()
        aPaywalledProductionIsGatedForAReaderWithoutSubscription()
    }

    private fun homePageShowsEachSectionOfTheWall() {
        open("/videos")
        // hero, carousel section with its header, link bar, poster carousel and the top navigation tags
        assertShown("Het Weekoverzicht", "Nieuwste video's", "Brug bij Nijmegen weer open", "Gelderland Sport", "#Nijmegen")
    }

    private fun linksOpenTheirPagesAndAnUnknownPlaylistShowsTheErrorState() {
        open("/video/playlist/nieuwste-video-s-501")
        assertShown("De nieuwste video's uit Gelderland.", "Marathon door de binnenstad")
        // A playlist the stub server does not know must land on the error message, not on an empty
        // page.
        open("/video/playlist/onbekend-999")
        assertShown("Deze afspeellijst bestaat niet meer.")
        open("/live-sport/ajax")
        assertShown("NEC - Vitesse")
        open("/videos")
        // Tapping a top navigation tag opens that tag's page.
        click("#Nijmegen")
        assertShown("Video's over Nijmegen")
    }

    private fun aTileOpensTheProductionOverlayWithItsPlayerAndDetails() {
        open("/videos")
        click("Brug bij Nijmegen weer open")
        assertShown("Brug bij Nijmegen weer open: de beelden.")
        // A local helper that flattens the classic View tree, since the player is an Android view
        // and not a semantics node.
        fun views(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())
        assertTrue(views(activity.window.decorView).any { it is AmaliaAuthGateControlledVideoView })
    }

    private fun aShowCanBeMadeFavouriteAndFollowedAndTheHomePageListsTheFavourites() {
        open("/video/serie/het-weekoverzicht-42")
        // The favourite button's label flips, so seeing the removal text proves the save took
        // effect.
        click("Toevoegen aan favorieten")
        assertShown("Verwijderen uit favorieten")
        click("Volgen")
        assertShown("Niet meer volgen")
        open("/videos")
        // Back on the home page, the saved show makes the favourites row appear.
        assertShown("Mijn favoriete programma's")
    }

    private fun theSectionPageShowsItsContent() {
        open("/video/sectie/regio-88")
        assertShown("Het nieuws uit de regio.", "Nieuwe fietsbrug in Arnhem")
    }

    private fun moreAndLinkBarItemsOpenTheShowsOverviewAndTheChannelPage() {
        open("/videos")
        // The "more" link of a section leads to the shows overview; a link bar item leads to the
        // channel page.
        click("Alle series")
        assertShown("Series", "Gelderland Sport")
        open("/videos")
        click("Gelderland Sport")
        assertShown("Alle afleveringen van Gelderland Sport.")
    }

    private fun aPaywalledProductionIsGatedForAReaderWithoutSubscription() {
        open("/videos")
        // the tile of a production for subscribers carries the premium mark
        assertShown("Premium")
        click("Marathon door de binnenstad")
        assertShown("Marathon door de binnenstad: de beelden.")
        fun views(view: View): List<View> = listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())
        // single fails if the overlay holds no player or more than one.
        val player = views(activity.window.decorView).filterIsInstance<AmaliaAuthGateControlledVideoView>().single()
        // The application's auth provider; its state carries the paywall view once the gate asks
        // for it.
        val provider = (RuntimeEnvironment.getApplication() as MainApplication).cacAuthProvider
        // The gate refuses autoplay; a tap on the player asks the paywall, which answers with its wall.
        views(player).filterIsInstance<IdleView>().single().getChildAt(0).performClick()
        // Waits up to 50 rounds of 40 ms for the temptation view, draining the looper each round
        // because the click's effect runs through posted work.
        repeat(50) { if (provider.getState().value.temptationView == null) { idle(); Thread.sleep(40) } }
        assertTrue(provider.getState().value.temptationView != null)
        // This passes when no player manager or content state exists, as well as when playback is
        // stopped.
        assertTrue(player.playerManager?.contentState?.isPlaying != true)
    }
}
