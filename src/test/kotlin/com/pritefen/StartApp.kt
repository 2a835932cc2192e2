/*
 * Starts the app as the system would and prints what appears, as a command-line run rather than a
 * check. start builds either the plain launch intent or a link intent aimed at the launcher
 * activity. It runs the startup provider, sets up the activity and waits in waitForContent until
 * the stub server has gone quiet. It then prints the nav destinations, the view and Compose texts
 * and any dialog. If the link led to another activity of this app, that activity is built from the
 * recorded intent and printed the same way.
 */
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.pritefen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/**
 * The README's start command, not a test (surefire's default includes leave it out): Robolectric
 * creates the manifest's application, then the launcher activity starts with the link given as
 * `-Dlink=...` (as the system hands a link to the app) or plainly, and once the screen's content has
 * come from the local server, what it shows is printed: the current navigation destination, view
 * texts, Compose texts and a dialog over it; then the same for an activity of the app that the link
 * started.
 */
@Config(application = MainApplication::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent supplies the launcher activity's component; the link intent reuses it,
        // so the link goes to that activity rather than to whatever would resolve it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A blank -Dlink= counts as no link.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) launch else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.component)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        println("== application: ${app.javaClass.name}")
        println("== start: ${activityClass.name} ${intent.dataString ?: ""}")
        // The system runs the manifest's providers as the app starts; Robolectric doesn't: the androidx.startup one starts the process lifecycle (foreground state).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        idleMainLooper()
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        waitForContent(activity)
        // This is read after waiting, so an intent that the link's handling started later has been
        // recorded by then.
        val shown = shadowOf(app).nextStartedActivity
        if (shown != null) println("== started: ${shown.component?.className ?: shown.action} ${shown.dataString ?: ""}")
        printScreen(activity)
        // An activity of the app that the link started (e.g. the report-news screen) is shown too.
        val started = shown?.component?.takeIf { it.packageName == app.packageName }?.let { component ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, shown).setup().get()
        }
        if (started != null) {
            waitForContent(started)
            printScreen(started)
        }
    }

    private fun printScreen(activity: Activity) {
        if (activity is FragmentActivity) destinations(activity.supportFragmentManager)
        println("== screen: ${activity.javaClass.name}")
        print(activity.window.decorView)
        // A dialog over the screen (e.g. the consent layer).
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            println("== dialog")
            print(it)
        }
    }

    /**
     * Waits until the screen has what it asked the local server for: no request in flight and none
     * answered for half a second while the main thread runs what came back (at least 40 rounds, at most
     * 30 s). Robolectric draws nothing, so the Compose views are laid out on each round, and its clock
     * moves on 100 ms a round.
     */
    private fun waitForContent(activity: Activity) {
        // -1 differs from any count, so the first round always counts as activity and starts the
        // quiet period.
        var served = -1
        var quietSince = System.currentTimeMillis()
        val end = quietSince + 30_000
        var rounds = 0
        while (System.currentTimeMillis() < end) {
            idleMainLooper()
            // idle runs what is due now, then idleFor moves the clock on 100 ms, so delayed work
            // and timeouts come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            layout(activity.window.decorView)
            val now = System.currentTimeMillis()
            if (StubServer.served.get() != served || StubServer.inFlight.get() > 0) {
                served = StubServer.served.get()
                quietSince = now
            } else if (now - quietSince > 500 && ++rounds >= 40) {
                return
            }
            Thread.sleep(20)
        }
    }

    /** Robolectric binds services without a component name, which the audio SDK's controller can't take. */
    private fun idleMainLooper() {
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun layout(view: View) {
        // measureAndLayoutForTest brings the Compose content up to date, since nothing is drawn.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
    }

    private fun destinations(manager: FragmentManager) {
        manager.fragments.forEach { fragment: Fragment ->
            if (fragment is NavHostFragment) {
                val destination = fragment.navController.currentDestination
                // Destinations without a label fall back to their displayName.
                println("== destination: ${destination?.label ?: destination?.displayName}")
            }
            // Child managers are searched only for added fragments, so nested nav hosts are found
            // at any depth.
            if (fragment.isAdded) destinations(fragment.childFragmentManager)
        }
    }

    private fun print(view: View) {
        // An invisible view hides its whole subtree from the printout.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        // The unmerged tree prints each text where it sits rather than joined into its row.
        if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }

    private fun print(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { println(it) }
        // Content descriptions are bracketed to tell them apart from text; an empty list prints as
        // [].
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { println("[$it]") }
        node.children.forEach { print(it) }
    }
}
