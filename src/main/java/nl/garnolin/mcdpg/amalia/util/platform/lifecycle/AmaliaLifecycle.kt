/*
 * Tracks the foreground activity through application activity callbacks, storing only a weak
 * reference, and attaches AmaliaAppLifecycleObserver to the process lifecycle. register installs
 * both once per Application, and withActivity hands out the current activity without keeping it.
 */
package nl.garnolin.mcdpg.amalia.util.platform.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

/**
 * Follows the app's current activity and, through [AmaliaAppLifecycleObserver], whether the app is
 * in the foreground. The host app calls [register] once, after installing the SDK.
 */
public object AmaliaLifecycle {

    /** The activity that was created or resumed last; cleared when that activity is destroyed. */
    public var currentActivity: WeakReference<Activity> = WeakReference(null)
        private set

    /**
     * The application the callbacks were installed on; a second register for the same app returns
     * before anything is added twice.
     */
    private var registeredApplication: Application? = null

    /**
     * Starts following the activities of the app of [context] (once per app) and lets the process
     * lifecycle (started by the androidx.startup provider in the manifest) drive
     * [AmaliaAppLifecycleObserver]; call it on the main thread.
     */
    public fun register(context: Context) {
        val application = context.applicationContext as Application
        if (registeredApplication === application) return
        registeredApplication = application
        application.registerActivityLifecycleCallbacks(callbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AmaliaAppLifecycleObserver.instance)
    }

    /** Runs [block] with the current activity; does nothing when there is none. */
    public fun withActivity(block: Activity.(Activity) -> Unit) {
        // The reference can also be cleared by garbage collection, and then block is skipped just
        // as when there is no activity.
        currentActivity.get()?.let { it.block(it) }
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // Resuming also updates the reference, so going back to an older activity makes that
            // one current again; started, paused and stopped change nothing.
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Compared by identity first: if B was created before A is destroyed, A's destruction
            // leaves B as the current activity.
            if (currentActivity.get() === activity) currentActivity = WeakReference(null)
        }
    }
}
