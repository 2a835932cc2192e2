/*
 * Each method tries the Crashlytics instance, resolved once, and falls back to logcat through the
 * elvis operator when that instance is null.
 */
package nl.garnolin.mcdpg.amalia.monitoring.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.util.platform.logging.LogLevel
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Sends the SDK's non-fatal errors and custom keys to the app's Firebase Crashlytics. The instance
 * comes from [crashlyticsProvider] on first use; when Firebase is not set up in the app (the
 * provider throws), reports are written to logcat instead, so the SDK runs without Firebase.
 */
class AmaliaCrashlytics(
    private val crashlyticsProvider: () -> FirebaseCrashlytics,
) {
    /**
     * Only a RuntimeException is caught, and lazy keeps the resulting null, so the provider is not
     * asked again.
     */
    private val crashlytics: FirebaseCrashlytics? by lazy {
        try {
            crashlyticsProvider()
        } catch (e: RuntimeException) {
            log("Firebase Crashlytics is not available, reports go to the log", LogLevel.INFO, e)
            null
        }
    }

    /**
     * Records [throwable] as a non-fatal error.
     */
    fun recordException(throwable: Throwable) {
        // The Crashlytics call returns Unit, so the elvis branch runs only when the instance is
        // null.
        crashlytics?.recordException(throwable) ?: log("Non-fatal error", LogLevel.ERROR, throwable)
    }

    /**
     * Sets [key] to [value] on every later report.
     */
    fun setCustomKey(key: AmaliaCrashlyticsKey, value: String) {
        // This one-argument log is this class's own log, so without Crashlytics the key goes to
        // logcat at INFO through the method below.
        crashlytics?.setCustomKey(key.key, value) ?: log("Custom key ${key.key} = $value")
    }

    /**
     * Adds [message] to the breadcrumbs sent with the next report.
     */
    fun log(message: String) {
        crashlytics?.log(message) ?: log(message, LogLevel.INFO)
    }
}
