/*
 * Declares the paywall SDK's internal logger contract and keeps the formatting of log messages in
 * the LogDog object.
 */
package com.pellatix.temptationsdk.base.log

import com.pellatix.temptationsdk.domain.LogDelegate

/** A logger of the paywall SDK: a delegate the host app binds receives breadcrumbs and log lines. */
internal interface LogDogI {
    fun bindLogDelegate(logDelegate: LogDelegate)

    fun unbindLogDelegate()

    fun breadCrumb(message: String)

    /**
     * The two flags choose where this one call goes: the console, the bound delegate, or both.
     */
    fun log(
        level: LogDogLevel,
        shouldLogToConsole: Boolean,
        shouldLogToDelegate: Boolean,
        tag: String,
        message: String,
        throwable: Throwable?,
    )
}

internal object LogDog {
    /** The message, followed on the next line by the throwable's stack trace when there is one. */
    fun formatMessage(message: String, throwable: Throwable?): String =
        if (throwable == null) message else "$message\n${throwable.getStackTraceString()}"
}
