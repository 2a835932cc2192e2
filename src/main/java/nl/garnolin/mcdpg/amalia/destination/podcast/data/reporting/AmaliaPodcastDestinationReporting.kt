/*
 * Passes podcast destination errors on to the Crashlytics handler and adds nothing of its own.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting

import nl.garnolin.mcdpg.amalia.destination.podcast.data.reporting.crashlytics.PodcastDestinationCrashlyticsHandler

/**
 * Single entry point for podcast destination errors; every throwable goes to Crashlytics.
 */
class AmaliaPodcastDestinationReporting(private val crashlyticsHandler: PodcastDestinationCrashlyticsHandler) {
    /**
     * Does not rethrow, so the caller carries on after reporting.
     */
    fun handleException(error: Throwable) {
        crashlyticsHandler.handleThrowable(error)
    }
}
