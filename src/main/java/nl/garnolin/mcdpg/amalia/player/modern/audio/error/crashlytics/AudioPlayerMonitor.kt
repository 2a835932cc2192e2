/*
 * Reports non-fatal audio player errors to crash reporting, wrapping each in
 * AudioPlayerCrashlyticsThrowable so they share one exception type.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics

import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

internal class AudioPlayerMonitor(
    private val amaliaCrashlytics: AmaliaCrashlytics,
) {
    fun handleNonFatalError(throwable: Throwable) {
        amaliaCrashlytics.recordException(AudioPlayerCrashlyticsThrowable(throwable))
    }
}
