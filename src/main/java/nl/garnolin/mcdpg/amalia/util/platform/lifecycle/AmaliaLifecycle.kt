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

    private var registered = false

    public fun register(context: Context) {
        if (registered) return
        registered = true
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AmaliaAppLifecycleObserver.instance)
    }

    /** Runs [block] with the current activity; does nothing when there is none. */
    public fun withActivity(block: Activity.(Activity) -> Unit) {
        currentActivity.get()?.let { it.block(it) }
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity.get() === activity) currentActivity = WeakReference(null)
        }
    }
}
