/*
 * Writes four custom variables on the feedback service, gated by a flag that start sets and
 * nothing resets.
 */
package app.tracking

import android.content.Context
import android.os.Build
import app.feedback.UsabillaFeedback
import com.pritefen.extension.appVersion

/**
 * Keeps the feedback service's custom variables (sent along with each feedback form) in step with
 * the app: version, platform and OS level. Syncing waits until [start] has been called.
 */
class FeedbackSync(private val context: Context) {
    var started: Boolean = false
        private set

    fun start() {
        started = true
    }

    suspend fun sync(feedbackService: UsabillaFeedback, appContext: Context) {
        // Before start, sync returns without touching the variables; each later call overwrites
        // all four keys.
        if (!started) return
        feedbackService.customVariables["app_version"] = appContext.appVersion
        feedbackService.customVariables["platform"] = "android"
        feedbackService.customVariables["os_version"] = Build.VERSION.SDK_INT.toString()
        // The package name comes from the constructor's context, while the version comes from the
        // context passed to sync.
        feedbackService.customVariables["package"] = context.packageName
    }
}
