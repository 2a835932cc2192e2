/*
 * Hides the system bars either at once or after a delay, using one main-thread handler whose
 * pending work every call clears, so only the latest request can still fire.
 */
package nl.garnolin.mcdpg.amalia.util.platform.systemui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.lang.ref.WeakReference

/**
 * Hides the status and navigation bars for fullscreen playback. Hidden bars come back with a swipe
 * from the edge, and stay only for a moment.
 */
class SystemUiVisibilityManager {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Hides the system bars of [activity] now, and cancels a delayed hide.
     */
    fun hide(activity: Activity) {
        // Clearing first means that hide(a) at 1 second cancels an earlier hideAfterDelay(a,
        // 3000), which would otherwise hide the bars again at 3 seconds.
        handler.removeCallbacksAndMessages(null)
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Hides the system bars of [activity] after [delayMillis], replacing any earlier delayed hide;
     * nothing happens when the activity is finishing by then.
     */
    fun hideAfterDelay(activity: Activity, delayMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        // Only a weak reference is posted, so a pending hide does not keep a closed activity
        // alive.
        val activityRef = WeakReference(activity)
        handler.postDelayed({
            activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }?.let(::hide)
        }, delayMillis)
    }
}
