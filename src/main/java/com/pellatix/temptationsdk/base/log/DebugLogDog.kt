/*
 * Android logger that passes every level through, sending each message to the console and/or a
 * bound delegate as the two per-call flags choose. Bind sets the shared delegate field and unbind
 * clears it; while it is null, breadcrumbs and delegate output are dropped.
 */
package com.pellatix.temptationsdk.base.log

import android.util.Log
import com.pellatix.temptationsdk.domain.LogDelegate

internal object DebugLogDog : LogDogI {
    var logDelegate: LogDelegate? = null

    override fun bindLogDelegate(logDelegate: LogDelegate) {
        this.logDelegate = logDelegate
    }

    override fun unbindLogDelegate() {
        logDelegate = null
    }

    override fun breadCrumb(message: String) {
        logDelegate?.breadCrumb(message)
    }

    override fun log(
        level: LogDogLevel,
        shouldLogToConsole: Boolean,
        shouldLogToDelegate: Boolean,
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        val androidLevel = level.androidLogPriority
        // Formatted once, so the console and the delegate receive identical text.
        val logMessage = LogDog.formatMessage(message, throwable)
        if (shouldLogToConsole) {
            Log.println(androidLevel, tag, logMessage)
        }
        if (shouldLogToDelegate) {
            logDelegate?.log(tag, logMessage, androidLogPriority = androidLevel)
        }
    }
}
