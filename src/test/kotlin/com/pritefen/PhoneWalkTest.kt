/*
 * Walks the app on a small phone screen using real touch events, starting from the launcher
 * activity against the stub server. Each step finds a control, either a view or a Compose node by
 * its text, checks its bounds, and sends a down and an up at its middle through the decor view.
 * After a touch, settle advances the main looper until an expected text or destination appears.
 * Robolectric records an intent the app starts instead of opening it, so MainActivity stays the
 * screen for the next step, and assertStarted checks the recorded intent. Each touch first clears
 * the recorded intents, so a check sees only what that touch started.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.pritefen

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/**
 * The ways in from the first screen on a phone of 360 x 740 dp, walked by touch as a reader goes: sign-in, the menu's
 * rows, the tabs, a list's item, the article's toolbar. Each control is touched at its middle, so one that is 0 px,
 * off the screen or covered by another view doesn't get the touch, and the step fails.
 */
@Config(application = MainApplication::class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PhoneWalkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun eachWayInFromTheStartIsReachedByTouch() {
        // As the system does at the start, the manifest's androidx.startup provider runs first (the process lifecycle).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        // Robolectric binds the app's media session with no component name, which media3 takes for an NPE (as LinkScreensTest's idle).
        try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { }
        // The package's launch intent starts the app as the launcher would, on its first screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle(main) { it.contains("Inloggen") }
        touch(main, "Inloggen")
        assertStarted("auth.LoginActivity")
        touch(main, "Tip de redactie")
        assertStarted("com.pritefen.bralavio.BralaVioActivity")
        touch(main, "Net binnen")
        settle(main) { it.contains("Storing bij NS treft treinverkeer rond Nijmegen") }
        // Net binnen opens a section inside the same activity, so the check is the nav destination
        // rather than a started activity.
        assertEquals(R.id.sectionFragment, main.navController.currentDestination?.id)

        // Tabs are views, so they are found by id and touched through their on-screen rectangle.
        touch(main, main.findViewById(R.id.tab_podcasts_start))
        settle(main) { it.contains("Stadsgeluiden") }
        touch(main, "Stadsgeluiden")
        settle(main) { it.contains("Luisteren") }
        touch(main, "Luisteren")
        assertStarted("nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity")

        touch(main, main.findViewById(R.id.tab_news_start))
        settle(main) { it.contains("Nieuwe brug over de Waal gaat in 2027 open") }
        touch(main, "Nieuwe brug over de Waal gaat in 2027 open")
        // The article screen counts as ready only when the destination is set and the toolbar's
        // login view exists, since the next touch needs that view.
        settle(main) { main.navController.currentDestination?.id == R.id.articleDetailFragment && main.findViewById<View>(R.id.toolbar_login) != null }
        touch(main, main.findViewById(R.id.toolbar_login))
        assertStarted("auth.LoginActivity")
    }

    private fun assertStarted(className: String) {
        // With no activity, done is never checked: settle returns after about 11 rounds with no
        // request in flight, or after 15 s.
        settle(null) { false }
        // Gives null if the touch started nothing, since touchAt cleared the recorded intents just
        // before.
        assertEquals(className, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Touches the view at its middle, after checking that it has a size and lies on the screen. */
    private fun touch(activity: Activity, view: View) {
        // getLocationInWindow gives window coordinates, the same space in which the decor view
        // receives touches.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touchAt(activity, Rect(at[0], at[1], at[0] + view.width, at[1] + view.height), view.toString())
    }

    /** Touches the Compose node that shows the text (the clickable one, where it has one) at its middle. */
    private fun touch(activity: Activity, text: String) {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            // The merged tree is searched, so a label merged into a clickable row is found as that
            // row.
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) nodes += node
            node.children.forEach(::walk)
        }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        // A node that can be clicked is preferred; otherwise the first match is used, whose middle
        // may still hit a clickable parent.
        val node = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: nodes.firstOrNull()
        assertTrue("no '$text' on the screen", node != null)
        val bounds = node!!.boundsInWindow
        // Float bounds are cut to whole pixels by toInt: 10.7 becomes 10.
        touchAt(activity, Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), "'$text'")
    }

    private fun touchAt(activity: Activity, bounds: Rect, what: String) {
        val root = activity.window.decorView
        assertTrue("$what is 0 px: $bounds", bounds.width() > 0 && bounds.height() > 0)
        // The whole rectangle must lie inside the decor view, so a control that is half off the
        // bottom fails here too.
        assertTrue("$what is off the ${root.width}x${root.height} screen: $bounds", Rect(0, 0, root.width, root.height).contains(bounds))
        shadowOf(app).clearNextStartedActivities()
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50, action, bounds.exactCenterX(), bounds.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        // Invisible subtrees are skipped, so a hidden tab's Compose content can't match.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity): String {
        val out = StringBuilder()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.append(it.text).append('\n') }
            node.children.forEach(::walk)
        }
        // Each root is measured and laid out first, since nothing is drawn, so newly arrived
        // content has semantics and bounds.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out.toString()
    }

    /** Lets the screen take the local server's answers until [done] holds (or a few seconds pass). */
    private fun settle(activity: MainActivity?, done: (String) -> Boolean) {
        // The limit is 15 s of real time; each round also moves the looper clock on 100 ms.
        val end = System.currentTimeMillis() + 15_000
        var quiet = 0
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (activity != null && done(texts(activity))) return
            // quiet counts rounds in a row with no server request in flight; any request sets it
            // back to zero.
            quiet = if (StubServer.inFlight.get() > 0) 0 else quiet + 1
            if (activity == null && quiet > 10) return
            Thread.sleep(20)
        }
    }
}
