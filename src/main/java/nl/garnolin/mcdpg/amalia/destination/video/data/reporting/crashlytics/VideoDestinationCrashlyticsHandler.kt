/*
 * Wraps each throwable in VideoDestinationCrashlyticsThrowable before recording it, so each
 * recorded report keeps the original as its cause.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.reporting.crashlytics

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

class VideoDestinationCrashlyticsHandler(private val amaliaCrashlytics: AmaliaCrashlytics) {
    fun handleThrowable(throwable: Throwable) {
        amaliaCrashlytics.recordException(VideoDestinationCrashlyticsThrowable(throwable))
    }
}
