package nl.garnolin.mcdpg.amalia.destination.video.data.model

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Both values are epoch milliseconds. If endDateTime is below startDateTime the range is empty and
 * isLive is never true.
 */
data class AmaliaVideoLiveEventData(val startDateTime: Long, val endDateTime: Long) {
    /**
     * Rebuilt on every read; both ends are inclusive, so an event is live at exactly its start and
     * end millisecond.
     */
    val range: ClosedRange<Instant>
        get() = Instant.fromEpochMilliseconds(startDateTime)..Instant.fromEpochMilliseconds(endDateTime)

    /*
     * Check if a given [now] date time is within the current range
     *
     * Args:
     *     now(Instant, optional) - the value to be used to check againt the current event range
     *
     *  Returns:
     *      bool - should return True if the [now] param is between the start and end date time
     */
    fun isLive(now: Instant = Clock.System.now()) = now in range

    /*
     * Check if a given [now] date time is before the start date time
     *
     * Args:
     *     now(Instant, optional) - the value to be used to check againt the current event range
     *
     *  Returns:
     *      bool - should return True if the [now] param is before to the start date time
     */
    fun isUpcoming(now: Instant = Clock.System.now()) = range.start > now
}
