/*
 * Checks the clock text, minute rounding and day and minute differences on plain millisecond and
 * instant values.
 */
package nl.garnolin.mcdpg.amalia.ext

import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeExtTest {

    @Test
    fun clockTextGainsHoursOnlyFromAnHourOn() {
        // Leftover milliseconds are dropped, so 5,999 ms shows as five seconds.
        assertEquals("0:05", 5_999L.toHHmSS())
        assertEquals("59:59", 3_599_999L.toHHmSS())
        assertEquals("1:00:00", 3_600_000L.toHHmSS())
        assertEquals("0:01", toHHmSS(-1_000L))
    }

    @Test
    fun minutesRoundToTheNearestButNeverToZero() {
        assertEquals(0, 0L.toMinutes())
        assertEquals(1, 20_000L.toMinutes())
        assertEquals(2, 90_000L.toMinutes())
    }

    @Test
    fun daysBetweenIsTheAgeOfTheArgument() {
        // saved is one millisecond past day 2, so from day 10 it is just under eight days old and
        // counts as 7; the reverse order gives -7.
        val now = Instant.fromEpochMilliseconds(10 * 86_400_000L)
        val saved = Instant.fromEpochMilliseconds(2 * 86_400_000L + 1)

        assertEquals(7, now.daysBetween(saved))
        assertEquals(-7, saved.daysBetween(now))
        assertEquals(60L, minutesBetween(saved, saved.plus(kotlin.time.Duration.parse("1h"))))
    }
}
