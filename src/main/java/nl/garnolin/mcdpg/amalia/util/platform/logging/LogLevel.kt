/*
 * Maps the SDK's three log levels onto android.util.Log priority constants.
 */
package nl.garnolin.mcdpg.amalia.util.platform.logging

import android.util.Log

/**
 * The priority a message is written to logcat with.
 */
enum class LogLevel(internal val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    ERROR(Log.ERROR),
}
