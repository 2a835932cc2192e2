/*
 * Formats millisecond durations and epoch timestamps for display. Each extension has a
 * plain-function twin whose JvmName gives Java callers a distinct name. Durations use integer
 * arithmetic on the millisecond constants, while timestamps go through a SimpleDateFormat built
 * fresh on each call.
 */
package nl.garnolin.mcdpg.amalia.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

private const val MILLIS_PER_SECOND = 1_000L
private const val MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND
private const val MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE

/**
 * Formats a duration in milliseconds as a clock time: "m:ss" under an hour ("0:05", "12:34"),
 * "h:mm:ss" from an hour on ("1:02:05"). A negative duration is formatted by its size, without a
 * sign; callers add one when they want it.
 */
fun Long.toHHmSS(): String {
    val millis = abs(this)
    val hours = millis / MILLIS_PER_HOUR
    // Remainder first, then division: 3_725_000 ms gives 1 hour, and 3_725_000 % 3_600_000 =
    // 125_000, divided by 60_000, gives 2 minutes.
    val minutes = millis % MILLIS_PER_HOUR / MILLIS_PER_MINUTE
    // 3_725_000 % 60_000 = 5_000, which gives 5 seconds, so the result is "1:02:05".
    val seconds = millis % MILLIS_PER_MINUTE / MILLIS_PER_SECOND
    return if (hours > 0) {
        // Locale.ROOT keeps ASCII digits whatever the device locale is.
        String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}

/**
 * [Long.toHHmSS] for callers that pass the milliseconds as an argument.
 */
@JvmName("toHHmSSOf")
fun toHHmSS(millis: Long): String = millis.toHHmSS()

/**
 * A duration in milliseconds as (fractional) seconds, e.g. 12_900 gives 12.9.
 */
fun Long.toSeconds(): Double = this.toDouble() / MILLIS_PER_SECOND

/**
 * A duration in milliseconds as whole minutes, rounded to the nearest minute (at least 1 for any
 * positive duration), e.g. 90_000 gives 2 and 20_000 gives 1.
 */
fun Long.toMinutes(): Int {
    // Zero and negative durations return 0 here, so the coerce below only ever lifts positive
    // values.
    if (this <= 0) return 0
    // Adding half a minute before integer division rounds half up: 89_999 ms gives 1 and 90_000
    // gives 2. The coerce lifts 1 to 29_999 ms from 0 to 1.
    return ((this + MILLIS_PER_MINUTE / 2) / MILLIS_PER_MINUTE).toInt().coerceAtLeast(1)
}

/**
 * [Long.toMinutes] for callers that pass the milliseconds as an argument.
 */
@JvmName("toMinutesOf")
fun toMinutes(millis: Long): Int = millis.toMinutes()

/**
 * An epoch-milliseconds timestamp as a date to show in [locale], e.g. "14 december 2026" in Dutch.
 */
fun Long.toDisplayDateString(locale: Locale): String =
    SimpleDateFormat("d MMMM yyyy", locale).format(Date(this))

/**
 * [Long.toDisplayDateString] for callers that pass the timestamp as an argument.
 */
@JvmName("toDisplayDateStringOf")
fun toDisplayDateString(timestampMillis: Long, locale: Locale): String = timestampMillis.toDisplayDateString(locale)

/**
 * An epoch-milliseconds timestamp as an ISO-8601 UTC date and time, e.g. "2026-12-14T07:30:00Z".
 */
fun Long.toUTCDateTimeString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(this))
