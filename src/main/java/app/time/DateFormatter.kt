/*
 * Parses ISO-8601 timestamps with a numeric zone offset, with or without milliseconds, as well as
 * epoch-millisecond strings. It renders them as clock times, long dates, short day labels,
 * date-times or relative spans in the locale built from the given language tag. Each pattern is a
 * SimpleDateFormat made once per instance; these keep mutable parse state, so one instance should
 * not be used from several threads at the same time. Parsing tries the seconds pattern before the
 * milliseconds one, and most methods turn failures into an empty string or null.
 */
package app.time

import android.text.format.DateUtils
import app.locale.AppLocale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Utility for converting ISO-8601 timestamps into user-readable date strings.
 * Supports multiple ISO formats and handles timezone differences.
 */
class DateFormatter(lnTag: String = AppLocale.getLanguageTag("dg")) {

    // Lazy locale
    private val localeHolder: Lazy<Locale> = lazy { createLocale(lnTag) }

    /**
     * localeHolder is declared above the formatters and must stay there. Property initializers run
     * in order, and the formatters call getLocale while they are being built.
     */
    private fun createLocale(tag: String): Locale = Locale.forLanguageTag(tag)

    // Reusable formatters
    private val isoDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", getLocale())

    private val isoDateMillisFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", getLocale())

    private val timeFormat =
        SimpleDateFormat("HH:mm", getLocale())

    private val shortDayFormat =
        SimpleDateFormat("EEE d MMM", getLocale())

    /**
     * Builds a fresh Locale from the same tag instead of using the lazy one, so it ends up with
     * the same locale.
     */
    private val longDateFormat =
        SimpleDateFormat("d MMMM yyyy", createLocale(lnTag))

    private val dateTimeFormat =
        SimpleDateFormat("HH:mm dd/MM/yyyy", createLocale(lnTag))

    private fun kotlin.String.parseDate(format: SimpleDateFormat): String? {
        return try {
            // Unparseable text throws here and is caught below as null, which lets formatIsoDate
            // try the next pattern.
            val date = format.parse(this) ?: Date()
            val time = date.time

            when {
                // Today is judged in the device's default time zone, so a timestamp from today
                // shows as HH:mm and any other day as a long date.
                DateUtils.isToday(time) -> {
                    timeFormat.format(time)
                }

                else -> {
                    longDateFormat.format(time)
                }
            }
        } catch (e: kotlin.Exception) {
            null
        }
    }

    /**
     * Parses an ISO timestamp to epoch milliseconds, falling back to the current time.
     */
    fun parseToMillis(time: String): kotlin.Long {
        // A timestamp with milliseconds makes the first format throw, so fall through to the second.
        val date = try {
            isoDateFormat.parse(time)
        } catch (e: ParseException) {
            null
        }
        // A string matching neither pattern makes the second parse throw a ParseException, which
        // is not caught here. formatRelative catches it.
        return date?.time
            ?: isoDateMillisFormat.parse(time)?.time
            ?: Date().time
    }

    /**
     * Converts various ISO timestamp to formatted readable date.
     *
     * Formats:
     *  - Today → HH:mm (eg. 09:01)
     *  - Other → d MMMM yyyy (eg. 4 June 2025)
     */
    fun formatIsoDate(time: String): String? {
        // The seconds pattern goes first; text with milliseconds fails it and reaches the second
        // pattern.
        return time.parseDate(isoDateFormat)
            ?: time.parseDate(isoDateMillisFormat)
    }

    /**
     * Formats a timestamp in milliseconds to `HH:mm dd/MM/yyyy`.
     */
    fun formatTimestamp(timestamp: String?): String {
        return try {
            // A null timestamp means now. Non-numeric text throws NumberFormatException and yields
            // an empty string.
            val millis = timestamp?.toLong() ?: System.currentTimeMillis()
            dateTimeFormat.format(Date(millis))
        } catch (e: kotlin.Exception) {
            ""
        }
    }

    /**
     * Formats an ISO timestamp into an abbreviated relative time string.
     */
    fun formatRelative(time: String): String {
        return try {
            val millis = parseToMillis(time)
            // A minimum resolution of 0 lets spans as short as seconds be shown, abbreviated and
            // measured against the current time.
            DateUtils.getRelativeTimeSpanString(
                millis,
                System.currentTimeMillis(),
                0L,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString()
        } catch (e: kotlin.Exception) {
            ""
        }
    }

    /** Converts a time into time format. **/
    fun formatTime(time: String): String {
        return try {
            val formatter = timeFormat

            // Only the seconds pattern is tried, so a timestamp with milliseconds throws and
            // returns an empty string.
            val date = isoDateFormat.parse(time)

            formatter.format(
                (date ?: Date()).time
            )
        } catch (e: kotlin.Exception) {
            ""
        }
    }

    /** Formats a timestamp into a short date label like "Mon 6 Oct". **/
    fun formatDayLabel(time: String): String {
        return try {
            val formatter = shortDayFormat

            // Like formatTime, this accepts only the seconds pattern.
            val date = isoDateFormat.parse(time)

            formatter.format(
                (date ?: Date()).time
            ).split(" ").joinToString(" ") {
                // Capitalises each word and removes dots, so "mon. 6 oct." becomes "Mon 6 Oct".
                it.replaceFirstChar { char -> if (char.isLowerCase()) char.uppercase() else char.toString() }
            }.replace(".", "")
        } catch (e: kotlin.Exception) {
            ""
        }
    }

    /**
     * The first call builds the Locale from the tag, and later calls reuse it.
     */
    fun getLocale(): Locale {
        return localeHolder.value
    }
}
