/*
 * Date helpers for kotlinx-datetime instants: formatting through java.time, the end of the local
 * day, same-day and same-year checks, and signed gaps between two instants. The same-day and
 * same-year checks use the device's zone at call time, so their answer can change if the user
 * switches zone.
 */
package nl.garnolin.mcdpg.amalia.ext

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats this instant with a [pattern] of java.time (e.g. "EEEE d MMMM HH:mm") in [locale], as
 * the local time in [timeZone].
 */
fun Instant.formatLocal(pattern: String, locale: Locale, timeZone: TimeZone): String =
    DateTimeFormatter.ofPattern(pattern, locale)
        .withZone(java.time.ZoneId.of(timeZone.id))
        .format(toJavaInstant())

/**
 * The last moment (23:59:59.999999999) of this instant's local day in [timeZone].
 */
fun Instant.atEndOfDayIn(timeZone: TimeZone): LocalDateTime =
    LocalDateTime(toLocalDateTime(timeZone).date, LocalTime(23, 59, 59, 999_999_999))

/**
 * Whether both instants fall on the same local date in the system time zone.
 */
fun Instant.sameDayAs(other: Instant): Boolean {
    // Both instants are converted in one zone. For example, 23:30 UTC and 00:30 UTC the next day
    // fall on the same local date in a zone two hours ahead.
    val timeZone = TimeZone.currentSystemDefault()
    return toLocalDateTime(timeZone).date == other.toLocalDateTime(timeZone).date
}

/**
 * Whether both instants fall in the same local year in the system time zone.
 */
fun Instant.sameYearAs(other: Instant): Boolean {
    val timeZone = TimeZone.currentSystemDefault()
    // Only the year is compared, so 1 January and 31 December of one local year match.
    return toLocalDateTime(timeZone).year == other.toLocalDateTime(timeZone).year
}

/**
 * The whole minutes from [from] to [to]; negative when [to] lies before [from].
 */
fun minutesBetween(from: Instant, to: Instant): Long = (to - from).inWholeMinutes

/**
 * The milliseconds from [from] to [to]; negative when [to] lies before [from].
 */
fun millisBetween(from: Instant, to: Instant): Long = (to - from).inWholeMilliseconds

/**
 * The whole days that [other] lies before this instant (negative when it lies after), so
 * `now.daysBetween(saved)` is the age of a saved moment.
 */
fun Instant.daysBetween(other: Instant): Long = (this - other).inWholeDays
