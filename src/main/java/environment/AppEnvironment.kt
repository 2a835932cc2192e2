/*
 * Wraps the installed app's version string; the factory method of reads it from the context
 * through the appVersion extension.
 */
package environment

import android.content.Context
import com.pritefen.extension.appVersion

/** What screens show about the installed app. */
class AppEnvironment(val appVersion: String) {
    companion object {
        fun of(context: Context) = AppEnvironment(context.appVersion)
    }
}
