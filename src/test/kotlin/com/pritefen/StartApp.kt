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
import stub.server.StubServer

/**
 * The README's start command, not a test (surefire's default includes leave it out): Robolectric
 * creates the manifest's application, then the launcher activity starts with the link given as
 * `-Dlink=...` (as the system hands a link to the app) or plainly, and what the screen shows is
 * printed: the current navigation destination, view texts and Compose texts.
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
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
        val intent = if (link == null) launch else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setComponent(launch.component)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        println("== application: ${app.javaClass.name}")
        println("== start: ${activityClass.name} ${intent.dataString ?: ""}")
        idleMainLooper()
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Robolectric draws nothing, so Compose views are laid out here; a page's content comes from the local server.
        repeat(100) { idleMainLooper(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); layout(activity.window.decorView); Thread.sleep(50) }
        val shown = shadowOf(app).nextStartedActivity
        if (shown != null) println("== started: ${shown.component?.className ?: shown.action} ${shown.dataString ?: ""}")
        if (activity is FragmentActivity) destinations(activity.supportFragmentManager)
        println("== screen")
        print(activity.window.decorView)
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
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) layout(view.getChildAt(i))
    }

    private fun destinations(manager: FragmentManager) {
        manager.fragments.forEach { fragment: Fragment ->
            if (fragment is NavHostFragment) {
                val destination = fragment.navController.currentDestination
                println("== destination: ${destination?.label ?: destination?.displayName}")
            }
            if (fragment.isAdded) destinations(fragment.childFragmentManager)
        }
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }

    private fun print(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotBlank() }?.let { println(it) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { println("[$it]") }
        node.children.forEach { print(it) }
    }
}
