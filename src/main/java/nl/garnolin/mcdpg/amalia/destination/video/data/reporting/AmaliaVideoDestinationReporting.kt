/*
 * Passes every exception reported for the video destination straight to the Crashlytics handler,
 * adding no filtering or transformation.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.reporting

import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.crashlytics.VideoDestinationCrashlyticsHandler

class AmaliaVideoDestinationReporting(private val crashlyticsHandler: VideoDestinationCrashlyticsHandler) {
    fun handleException(throwable: Throwable) {
        crashlyticsHandler.handleThrowable(throwable)
    }
}
