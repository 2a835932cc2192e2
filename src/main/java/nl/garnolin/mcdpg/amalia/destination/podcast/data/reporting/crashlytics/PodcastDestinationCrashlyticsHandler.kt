/*
 * Wraps each podcast destination throwable before recording it in Crashlytics.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.crashlytics

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

/**
 * Records each throwable of the podcast destination wrapped in one type, so reports group together.
 */
class PodcastDestinationCrashlyticsHandler(private val crashlytics: AmaliaCrashlytics) {
    fun handleThrowable(throwable: Throwable) {
        crashlytics.recordException(PodcastDestinationCrashlyticsThrowable(throwable))
    }

    /**
     * The message carries the cause's toString, and the original throwable stays attached as
     * cause, so its stack trace is kept in the report.
     */
    private class PodcastDestinationCrashlyticsThrowable(cause: Throwable) : Exception("PodcastCrashlyticsThrowable: $cause", cause)
}
