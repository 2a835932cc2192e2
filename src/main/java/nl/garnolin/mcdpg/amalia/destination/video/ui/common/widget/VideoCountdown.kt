/*
 * Shows a live countdown to a video event's start time as a title above four boxed numbers for
 * days, hours, minutes and seconds. VideoCountdown keeps the remaining time in Compose state and
 * rewrites it once a second from a coroutine, which recomposes the boxes. getCountDownTime splits
 * the milliseconds between now and eventStartTimestamp into those four parts, and
 * VideoCountdownTime draws one labelled box. PreviewVideoCountdown renders the widget with an
 * event set one day ahead of the current clock.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCountdownData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.ext.millisBetween
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
public fun VideoCountdown(data: AmaliaVideoCountdownData, modifier: Modifier = Modifier) {
    val stringProvider = LocalStringProvider.current
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // The value is computed right away, so the first frame already shows a countdown instead of
    // waiting for the first tick. Because remember is keyed on data, new data resets it at once.
    var time by remember(data) { mutableStateOf(data.getCountDownTime()) }

    // Keyed on data, so the loop restarts when a different data is passed and is cancelled when
    // VideoCountdown leaves the composition.
    LaunchedEffect(data) {
        // This child coroutine belongs to the effect's scope, so it is cancelled together with the
        // effect.
        launch {
            // Refresh the remaining time every second
            while (true) {
                // The wait comes before the recompute because the starting value was already set
                // when the state was created. Ticks are counted from when the effect starts, not
                // from whole clock seconds.
                delay(1.seconds.inWholeMilliseconds)
                time = data.getCountDownTime()
            }
        }
    }

    // mergeDescendants turns the title and all boxes into a single accessibility node, so they are
    // read out together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(vertical = 15.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = data.title,
            modifier = Modifier.fillMaxWidth(),
            color = colors.quaternary,
            style = typography.heading2,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // The 22dp gaps sit between the boxes, and the whole group is centred in the full-width
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(22.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clearAndSetSemantics replaces the box's label and number with one spoken phrase
            // built from the day count. The Long is narrowed with toInt for the string key.
            VideoCountdownTime(
                time = time.days,
                label = provideString(StringKey.Common.Label.Days),
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription =
                        stringProvider(StringKey.Common.ContentDescription.Duration.Days(time.days.toInt()))
                },
            )
            VideoCountdownTime(
                time = time.hours,
                label = provideString(StringKey.Common.Label.Hours),
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription =
                        stringProvider(StringKey.Common.ContentDescription.Duration.Hours(time.hours.toInt()))
                },
            )
            VideoCountdownTime(
                time = time.minutes,
                label = provideString(StringKey.Common.Label.Minutes),
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription =
                        stringProvider(StringKey.Common.ContentDescription.Duration.Minutes(time.minutes.toInt()))
                },
            )
            // This box sets no semantics of its own, so its label and number are read as plain
            // merged text rather than a duration phrase.
            VideoCountdownTime(
                time = time.seconds,
                label = provideString(StringKey.Common.Label.Seconds),
            )
        }
    }
}

@Composable
private fun VideoCountdownTime(time: Long, label: String, modifier: Modifier = Modifier) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    val shape = RoundedCornerShape(5.dp)

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Text(
            text = label,
            color = colors.quaternary,
            style = typography.heading2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The same shape is passed to border and to background so that the fill and the outline
        // share the 5dp rounded corners.
        Box(
            modifier = Modifier
                .size(60.dp, 44.dp)
                .border(1.dp, colors.quaternary, shape)
                .background(colors.tertiary, shape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = time.toString(),
                color = colors.quaternary,
                style = typography.heading2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
public fun PreviewVideoCountdown(locale: AmaliaSdkLocale) {
    VideoDestinationPreview(locale) {
        VideoCountdown(
            data = AmaliaVideoCountdownData(
                title = "Live event",
                refreshTimestamp = 0L,
                eventStartTimestamp = Clock.System.now().toEpochMilliseconds() + 1.days.inWholeMilliseconds,
            ),
        )
    }
}

/**
 * Each call reads the system clock, so every call gives a fresh remaining time. Example: a total
 * of 90,061,000 ms gives 1 day, then 3,661,000 ms left over gives 1 hour, then 61,000 ms gives 1
 * minute, then 1,000 ms gives 1 second.
 */
private fun AmaliaVideoCountdownData.getCountDownTime(): CountDownTime {
    // The four parts below are computed from this total alone. Kotlin's / and % on Long truncate
    // toward zero, so a negative total would yield parts that are zero or negative.
    val total = millisBetween(Clock.System.now(), Instant.fromEpochMilliseconds(this.eventStartTimestamp))
    val days = 1.days.inWholeMilliseconds
    val hours = 1.hours.inWholeMilliseconds
    val minutes = 1.minutes.inWholeMilliseconds
    val seconds = 1.seconds.inWholeMilliseconds

    return CountDownTime(
        days = total / days,
        hours = total % days / hours,
        minutes = total % hours / minutes,
        seconds = total % minutes / seconds,
    )
}
