/*
 * Release logger with the same delegate binding and output routing as the debug logger, but
 * filtered by level. Bind sets the shared delegate field and unbind clears it.
 */
package com.pellatix.temptationsdk.base.log

import android.util.Log
import com.pellatix.temptationsdk.domain.LogDelegate

/**
 * Logger that only forwards error-level messages.
 */
internal object ProdLogDog : LogDogI {
    /**
     * While this is null, breadcrumbs and delegate output are discarded.
     */
    var logDelegate: LogDelegate? = null

    override fun bindLogDelegate(logDelegate: LogDelegate) {
        this.logDelegate = logDelegate
    }

    override fun unbindLogDelegate() {
        logDelegate = null
    }

    /**
     * Breadcrumbs skip the level filter and reach any bound delegate.
     */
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
        // Warn, Info, Debug and Verbose return here before any formatting.
        if (androidLevel == android.util.Log.ERROR) {
            val logMessage = LogDog.formatMessage(message, throwable)
            if (shouldLogToConsole) {
                Log.println(androidLevel, tag, logMessage)
            }
            if (shouldLogToDelegate) {
                logDelegate?.log(tag, logMessage, androidLogPriority = androidLevel)
            }
        }
    }
}
