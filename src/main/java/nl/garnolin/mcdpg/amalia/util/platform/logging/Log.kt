/*
 * Logcat helpers that tag each line with "Amalia/" plus the receiver's class; the debug overload
 * delegates to the leveled one.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

import android.util.Log

private const val TAG_PREFIX = "Amalia"

/**
 * Writes [message] to logcat at debug level, tagged with the receiver's class, e.g. "Amalia/AdFetcher";
 * a [throwable] is written with its stack trace.
 */
fun Any.log(message: Any?, throwable: Throwable? = null) {
    log(message, LogLevel.DEBUG, throwable)
}

/**
 * Writes [message] to logcat at [level], tagged with the receiver's class; a [throwable] is
 * written with its stack trace.
 */
fun Any.log(message: Any?, level: LogLevel, throwable: Throwable? = null) {
    // Anonymous classes have an empty simpleName, so the part of the full name after its last dot
    // is used instead; for example, "com.x.Foo$1" gives "Amalia/Foo$1".
    val tag = "$TAG_PREFIX/${javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.') }}"
    val text = if (throwable == null) message.toString() else "$message\n${Log.getStackTraceString(throwable)}"
    Log.println(level.priority, tag, text)
}
