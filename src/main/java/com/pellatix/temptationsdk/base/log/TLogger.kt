/*
 * Logger helpers that map each level to its android.util.Log priority and render a throwable's
 * stack trace as text.
 */
package com.pellatix.temptationsdk.base.log

import java.io.PrintWriter
import java.io.StringWriter

val LogDogLevel.androidLogPriority: Int
    get() = when (this) {
        LogDogLevel.Verbose -> {
            android.util.Log.VERBOSE
        }

        LogDogLevel.Debug -> {
            android.util.Log.DEBUG
        }

        LogDogLevel.Info -> {
            android.util.Log.INFO
        }

        LogDogLevel.Warn -> {
            android.util.Log.WARN
        }

        LogDogLevel.Error -> {
            android.util.Log.ERROR
        }
    }

fun Throwable.getStackTraceString(): String {
    val sw = StringWriter(256)
    // Flushed before reading, so every printed frame is in the StringWriter; 256 is only its
    // starting capacity.
    val pw = PrintWriter(sw, false)
    this.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}
