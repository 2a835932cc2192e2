/*
 * Wraps android.util.Log with the tag fixed to UserProfile. e takes an optional throwable, whose
 * stack trace is logged with the message.
 */
package be.pellatix.advertising.userprofile.base

import android.util.Log

/**
 * Log output of the user-profile SDK, under one tag.
 */
object Logger {
    private const val TAG = "UserProfile"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
