/*
 * Registered as an application lifecycle callback. On every activity start it reads that
 * activity's night-mode bits and sets the icon appearance of the status and navigation bars to
 * match. The other callbacks do nothing.
 */
package theming

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.view.WindowCompat

/**
 * Keeps the system bars readable in light and dark mode: each activity, once started, gets dark
 * bar icons on a light theme and light icons on a dark theme.
 */
class ThemingDarkModeHandler : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        // Masking uiMode keeps only the night bits (NIGHT_YES, NIGHT_NO or undefined) and drops
        // the UI-type bits.
        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // "Light" bars get dark icons. Every value other than NIGHT_YES, including undefined,
        // counts as light.
        val lightBars = nightMode != Configuration.UI_MODE_NIGHT_YES
        controller.isAppearanceLightStatusBars = lightBars
        controller.isAppearanceLightNavigationBars = lightBars
    }

    /**
     * The interface requires these callbacks, so they are left empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
