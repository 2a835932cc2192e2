/*
 * Opens article and dossier links in MainActivity as VIEW intents, the way the system delivers
 * them, and checks the screen text against what the local stub server serves. The helpers collect
 * visible text from both classic views and Compose semantics trees, tap Compose nodes by content
 * description, and poll the screen until an expected text appears, because content arrives
 * asynchronously. Each test builds a fresh activity. The server is started once for the class and
 * left running.
 */
package com.pritefen.article

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.MainActivity
import com.pritefen.MainApplication
import com.pritefen.R
import com.pritefen.article.imagegallery.ImageGalleryActivity
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Article and dossier links, as the system hands them to the app: their screens show what the news API holds, or the error state. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class ArticleLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The first idle can throw a NullPointerException from the audio SDK's service connection. The
     * second idle runs the tasks still queued after that throw. If the second idle also throws,
     * the test fails.
     */
    private fun idle() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Idles first so that work queued by earlier activities settles before the new one is built.
     * setup() takes the activity through create, start and resume.
     */
    private fun open(link: String): MainActivity {
        idle()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first walk that returns texts in tree order. It takes trimmed text from each visible
     * TextView and every text in a Compose root's unmerged semantics tree, so texts merged into a
     * parent node still appear one by one. Visibility is checked only on the TextView itself, not
     * on its parents.
     */
    private fun texts(view: View): List<String> = buildList {
        if (view is TextView && view.visibility == View.VISIBLE) add(view.text.toString().trim())
        if (view is ViewRootForTest) addAll(texts(view.semanticsOwner.unmergedRootSemanticsNode))
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    /**
     * A node's Text property is a list of annotated strings. Each one adds its plain text, and
     * then the children's texts follow.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Taps the Compose node that the description names (a picture's caption, a control's label). */
    private fun tap(view: View, description: String): Boolean {
        // A node matches when one of its content descriptions equals the given text exactly and it
        // has a click action. The first match in depth-first order wins.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { description in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in node.config }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // Searches the merged tree, where a clickable node carries the descriptions of its
        // children. After the click it idles, so the effects are applied before it returns true.
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); idle(); return true }
        // Stops at the first child view whose subtree tapped. Returns false if no view under this
        // one had a matching node.
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), description) }
    }

    /**
     * Polls up to 400 times, 10 ms apart, for about 4 s plus idling time, and returns as soon as
     * expected appears. Otherwise it returns the last texts collected, which callers print in
     * their failure messages.
     */
    private fun screenTexts(activity: android.app.Activity, expected: String): List<String> {
        var shown = emptyList<String>()
        repeat(400) {
            idle()
            shown = texts(activity.window.decorView)
            if (expected in shown) return shown
            Thread.sleep(10)
        }
        return shown
    }

    @Test
    fun articleLinkShowsTheArticleWithItsHeadline() {
        val activity = open("https://www.daily-courier.example/arnhem/brug-dicht~a1234abc/")
        val shown = screenTexts(activity, "Brug in Arnhem weken dicht voor onderhoud")
        // Checked after the headline has appeared, so navigation to the article container has
        // already run.
        assertEquals(R.id.ArticleContainerFragment, activity.navController.currentDestination?.id)
        assertTrue(shown.toString(), "Brug in Arnhem weken dicht voor onderhoud" in shown)
        assertTrue(shown.toString(), "Fietsers" in shown)
        // A reader without a subscription gets the paywall in place of the paid rest.
        assertTrue(shown.toString(), "Word abonnee om verder te gaan." in shown)
        // The paid rest of the body must be absent.
        assertFalse(shown.toString(), "De werkzaamheden duren naar verwachting zes weken." in shown)
        // A picture in the article opens the gallery at it.
        assertTrue(tap(activity.window.decorView, "De Nelson Mandelabrug"))
        // The tap only records the gallery's start intent; the gallery activity is not built here.
        assertEquals(ImageGalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anArticlesTtsBlockShowsTheArticleAudioWhosePlayAsksThePaywall() {
        val activity = open("https://www.daily-courier.example/arnhem/brug-dicht~a1234abc/")
        // The embed has the article's clip from the local server (62 s), handed to the audio player, ready to play.
        assertTrue("1:02" in screenTexts(activity, "1:02"))
        assertTrue(tap(activity.window.decorView, "Luister naar dit artikel"))
        // Play asks the paywall for the article (stand-in: not subscribed): nothing plays, the main screen lays the wall over itself.
        val layer = activity.findViewById<FrameLayout>(R.id.main_paywall_start)
        // Polls while the layer is hidden. Once it shows, the remaining iterations do nothing.
        repeat(400) { if (layer.visibility != View.VISIBLE) { idle(); Thread.sleep(10) } }
        assertEquals(View.VISIBLE, layer.visibility)
        // Of the players the coordinator returns, one must carry the clip URL built from the
        // server's base address, and none may have reached the Content playback state.
        val players = MCDPGAudioPlayerCoordinator.getAll()
        // start() is called here for the base address it returns.
        assertTrue(players.any { it.playable.url == "${StubServer.start()}/media/1234abc.wav" })
        assertTrue(players.none { it.state.playbackState is AmaliaAudioPlayerPlaybackState.Content })
        activity.onBackPressed()
    }

    @Test
    fun unknownArticleShowsTheErrorState() {
        val activity = open("https://www.daily-courier.example/arnhem/onbekend~a999zzz/")
        // Read from resources, so the check follows the app's own string.
        val error = activity.getString(R.string.article_error)
        assertTrue(error in screenTexts(activity, error))
    }

    @Test
    fun dossierLinkShowsTheCollection() {
        val activity = open("https://www.daily-courier.example/x/y~dabc-1")
        val shown = screenTexts(activity, "Dossier: de Rijnbruggen")
        // A dossier link must lead to the dossier destination, not the article container.
        assertEquals(R.id.dossierFragment, activity.navController.currentDestination?.id)
        assertTrue(shown.toString(), "Alles over het onderhoud aan de bruggen van Arnhem." in shown)
    }

    @Test
    fun aDossierPictureOpensTheImageGalleryAtThatPicture() {
        val dossier = open("https://www.daily-courier.example/x/y~dabc-1")
        // The caption and credit appear together as one text. Waiting for them puts the picture on
        // screen before the tap.
        screenTexts(dossier, "De John Frostbrug Foto: Redactie")
        assertTrue(tap(dossier.window.decorView, "De John Frostbrug"))
        // Builds the gallery from the intent the tap recorded on the dossier activity.
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, shadowOf(dossier).nextStartedActivity).setup().get()
        // The position counter must show the second of two pictures, so the gallery opened at the
        // tapped one.
        val shown = screenTexts(gallery, "2 van 2")
        assertTrue(shown.toString(), "2 van 2" in shown)
    }

    @Test
    fun crashlyticsIsThereFromTheStart() {
        // getInstance() throws if the default Firebase app was not initialised when the
        // application started.
        assertNotNull(FirebaseCrashlytics.getInstance())
    }
}
