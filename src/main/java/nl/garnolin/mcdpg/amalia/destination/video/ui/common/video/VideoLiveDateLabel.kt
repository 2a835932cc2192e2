/*
 * Turns a live event's time range into a localised label: live now, past, a countdown, today,
 * tomorrow or a full date. The composable reads the locale and string provider from composition
 * locals and passes them to getDateLabel. getDateLabel tests the range against the current instant
 * in a fixed order and picks a string key. Two private helpers pick singular or plural countdown
 * keys from a minute count.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.video

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.ext.atEndOfDayIn
import nl.garnolin.mcdpg.amalia.ext.formatLocal
import nl.garnolin.mcdpg.amalia.ext.minutesBetween
import nl.garnolin.mcdpg.amalia.ext.sameDayAs
import nl.garnolin.mcdpg.amalia.ext.sameYearAs

@Composable
fun VideoLiveDateLabel(
    data: AmaliaVideoLiveEventData,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    // now defaults to the clock at call time, so the label only changes when this composable
    // recomposes.
    val dateLabel = data.getDateLabel(
        locale = LocalLocaleProvider.current,
        stringProvider = LocalStringProvider.current,
    )
    Text(text = dateLabel, modifier = modifier, color = color, style = style)
}

/**
 * The first matching branch wins, so order matters: live, past, under one hour, under six hours,
 * today, tomorrow, then later dates. The resolved string gets its first character uppercased.
 */
fun AmaliaVideoLiveEventData.getDateLabel(locale: Locale, stringProvider: StringProvider, now: Instant = Clock.System.now(), timeZone: TimeZone = TimeZone.currentSystemDefault()): String {
    val dateRange = range
    // Despite its name, this holds the start converted to local date-time in timeZone.
    val endingTime = dateRange.start.toLocalDateTime(timeZone)
    // This is a fixed 24 hours after now, not the next calendar day.
    val tomorrow = now.plus(1.toDuration(DurationUnit.DAYS))
    // Computed once up front, but only the two countdown branches read it.
    val minutesBetween = minutesBetween(now, dateRange.start)

    return stringProvider(
        when {
            // contains is inclusive at both ends, so an event whose start equals now counts as
            // active.
            dateRange.contains(now) -> {
                StringKey.Destination.Video.Live.Active(dateRange.start.formatLocal("HH:mm", locale, timeZone))
            }

            // Past events from the current year leave the year out of the date.
            dateRange.endInclusive < now && dateRange.start.sameYearAs(now) -> {
                StringKey.Destination.Video.Live.Past(dateRange.start.formatLocal("EEEE d MMMM HH:mm", locale, timeZone))
            }

            dateRange.endInclusive < now -> {
                StringKey.Destination.Video.Live.Past(dateRange.start.formatLocal("EEEE d MMMM yyyy HH:mm", locale, timeZone))
            }

            // Start is strictly after now and less than an hour away, for example 45 minutes
            // ahead, giving WithinMinutes(45).
            dateRange.start > now && dateRange.start < now.plus(1.toDuration(DurationUnit.HOURS)) -> {
                getWithinMinutesKey(minutesBetween)
            }

            // Earlier branches have already taken starts under an hour away, so this covers one to
            // under six hours.
            dateRange.start > now && dateRange.start < now.plus(6.toDuration(DurationUnit.HOURS)) -> {
                getWithinHoursKey(minutesBetween)
            }

            // Reached only for starts six or more hours ahead that are still on today's date.
            dateRange.start.sameDayAs(now) && endingTime < now.atEndOfDayIn(timeZone) -> {
                StringKey.Destination.Video.Live.Today(dateRange.start.formatLocal("HH:mm", locale, timeZone))
            }

            dateRange.start.sameDayAs(tomorrow) && endingTime < tomorrow.atEndOfDayIn(
                timeZone,
            ) -> {
                StringKey.Destination.Video.Live.Tomorrow(dateRange.start.formatLocal("HH:mm", locale, timeZone))
            }

            // A later date in the current year passes the date and the time as separate arguments.
            dateRange.start.sameYearAs(now) -> {
                StringKey.Destination.Video.Live.Upcoming(
                    dateRange.start.formatLocal("EEEE d MMMM", locale, timeZone),
                    dateRange.start.formatLocal("HH:mm", locale, timeZone),
                )
            }

            else -> {
                StringKey.Destination.Video.Live.Upcoming(
                    dateRange.start.formatLocal("EEEE d MMMM yyyy", locale, timeZone),
                    dateRange.start.formatLocal("HH:mm", locale, timeZone),
                )
            }
        },
    ).replaceFirstChar { it.uppercase() }
}

/**
 * Splits the minute count into whole hours and remaining minutes, then picks the singular or
 * plural form for each. For example, 120 gives 2 and 0, so PluralHour; 61 gives 1 and 1; 125 gives
 * 2 and 5, so the else branch.
 */
private fun getWithinHoursKey(minutesBetween: Long): StringKey.Destination.Video.Live.WithinHours {
    val hours = minutesBetween.div(60)
    val minutes = minutesBetween % 60
    return when {
        hours > 1 && minutes == 0L -> StringKey.Destination.Video.Live.WithinHours.PluralHour(hours)
        hours == 1L && minutes == 0L -> StringKey.Destination.Video.Live.WithinHours.SingularHour(hours)
        hours == 1L && minutes == 1L -> StringKey.Destination.Video.Live.WithinHours.SingularHourSingularMinute(hours, minutes)
        hours == 1L && minutes > 1 -> StringKey.Destination.Video.Live.WithinHours.SingularHourPluralMinute(hours, minutes)
        hours > 1 && minutes == 1L -> StringKey.Destination.Video.Live.WithinHours.PluralHourSingularMinute(hours, minutes)
        else -> StringKey.Destination.Video.Live.WithinHours.PluralHourPluralMinute(hours, minutes)
    }
}

/**
 * Only exactly 1 uses the singular key; 0 and every other count use the plural key.
 */
private fun getWithinMinutesKey(minutesBetween: Long): StringKey.Destination.Video.Live.WithinMinutes {
    return when (minutesBetween) {
        1L -> StringKey.Destination.Video.Live.WithinMinutes.Singular(minutesBetween)
        else -> StringKey.Destination.Video.Live.WithinMinutes.Plural(minutesBetween)
    }
}
