/*
 * Sends app messages to logcat at debug level under one tag.
 */
package app.logging

import android.util.Log

/** The app's debug log (tag "Kubus"). */
object Logger {
    fun log(message: String) {
        Log.d("Kubus", message)
    }
}
