/*
 * Turns a live event's time range into a localized label that describes it relative to the current
 * moment, and shows that label as text. The composable reads the locale and string provider from
 * composition locals and calls getDateLabel. getDateLabel picks a string key by comparing the
 * range with now and fills it with formatted start times. The two private helpers choose singular
 * or plural wording for countdowns. The label is computed at composition from the clock, and
 * nothing here schedules a recomposition when it goes stale.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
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
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@Composable
internal fun VideoLiveDateLabel(data: AmaliaVideoLiveEventData, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = TextStyle.Default) {
    val locale = LocalLocaleProvider.current
    val stringProvider = LocalStringProvider.current

    Text(
        text = data.getDateLabel(locale, stringProvider),
        color = color,
        style = style,
        modifier = modifier
    )
}

/**
 * now and timeZone default to the system clock and zone, so passing fixed values gives a
 * reproducible label.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun AmaliaVideoLiveEventData.getDateLabel(
    locale: Locale,
    stringProvider: StringProvider,
    now: Instant = Clock.System.now(),
    timeZone: TimeZone = TimeZone.currentSystemDefault()
): String {
    val startDateTime = range.start.toLocalDateTime(timeZone)
    val tomorrow = now + 1.days

    // The branches are checked top to bottom and the first match wins. Running events come first,
    // then finished ones, then upcoming starts from nearest to furthest. For example, a start 45
    // minutes ahead on the same day matches the within-an-hour branch and never reaches the today
    // branch.
    val dateTimeStringKey = when {
        range.contains(now) && range.start.sameDayAs(now) -> StringKey.Destination.Video.Live.ActiveToday(range.start.formatLocal("HH:mm", locale, timeZone))
        range.contains(now) -> StringKey.Destination.Video.Live.ActiveRecently(range.start.formatLocal("d MMMM HH:mm", locale, timeZone))
        range.endInclusive < now && range.start.sameYearAs(now) -> StringKey.Destination.Video.Live.Past(range.start.formatLocal("EEEE d MMMM HH:mm", locale, timeZone))
        range.endInclusive < now -> StringKey.Destination.Video.Live.Past(range.start.formatLocal("EEEE d MMMM yyyy HH:mm", locale, timeZone))
        range.start > now && range.start < now + 1.hours -> getWithinMinutesKey(minutesBetween(now, range.start))
        range.start > now && range.start < now + 6.hours -> getWithinHoursKey(minutesBetween(now, range.start))
        range.start.sameDayAs(now) && startDateTime < now.atEndOfDayIn(timeZone) -> StringKey.Destination.Video.Live.Today(range.start.formatLocal("HH:mm", locale, timeZone))
        range.start.sameDayAs(tomorrow) && startDateTime < tomorrow.atEndOfDayIn(timeZone) -> StringKey.Destination.Video.Live.Tomorrow(range.start.formatLocal("HH:mm", locale, timeZone))
        range.start.sameYearAs(now) -> StringKey.Destination.Video.Live.Upcoming(range.start.formatLocal("EEEE d MMMM", locale, timeZone), range.start.formatLocal("HH:mm", locale, timeZone))
        else -> StringKey.Destination.Video.Live.Upcoming(range.start.formatLocal("EEEE d MMMM yyyy", locale, timeZone), range.start.formatLocal("HH:mm", locale, timeZone))
    }

    // Only the first character is uppercased, so a label that begins with a lowercase formatted
    // weekday or word is capitalized. The rest stays as the provider returns it.
    return stringProvider(dateTimeStringKey).replaceFirstChar { it.uppercase() }
}

private fun getWithinHoursKey(minutesBetween: Long): StringKey.Destination.Video.Live.WithinHours {
    // Splits the count into whole hours and leftover minutes. For example, 90 gives 1 and 30,
    // which selects SingularHourPluralMinute, and 120 gives 2 and 0, which selects PluralHour.
    val hours = minutesBetween / 60L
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
 * Only exactly 1 uses the singular wording; every other count, including 0, uses the plural one.
 */
private fun getWithinMinutesKey(minutesBetween: Long): StringKey.Destination.Video.Live.WithinMinutes {
    return when (minutesBetween) {
        1L -> StringKey.Destination.Video.Live.WithinMinutes.Singular(minutesBetween)
        else -> StringKey.Destination.Video.Live.WithinMinutes.Plural(minutesBetween)
    }
}
