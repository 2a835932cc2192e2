package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData

/**
 * Schedules a refresh for when the start time of a live event is reached,
 * if that start time is still in the future.
 */
class ProductionOverlayRefreshScheduler(
    private val currentTime: Instant = Clock.System.now()
) {
    fun maybeScheduleRefresh(
        liveEvent: AmaliaVideoLiveEventData,
        scope: CoroutineScope,
        task: () -> Unit
    ): Job? {
        val eventStart = Instant.fromEpochMilliseconds(liveEvent.startDateTime)
        // currentTime is fixed when the scheduler is built, so a scheduler kept for long computes
        // the delay from a stale time.
        return if (currentTime < eventStart) {
            // Start of the live event is still in the future
            // refresh at that point in time
            scope.launch {
                // Example: starting at 10:00:00 for an event at 10:05:00 waits 300000 ms.
                // Cancelling the returned job drops the refresh.
                delay(
                    (eventStart - currentTime).inWholeMilliseconds
                )
                task.invoke()
            }
        } else {
            // A start time that has already passed, or is exactly now, needs no refresh, so no job
            // is returned.
            null
        }
    }
}
