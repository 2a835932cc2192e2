package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.garnolin.mcdpg.amalia.assets.AmaliaContentDescriptionFormatter
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider

/**
 * Shows [duration] as `h:mm:ss`, or as `m:ss` when it is shorter than an hour, together with a
 * content description of the same duration.
 *
 * @param duration the duration to display, in milliseconds.
 * @param modifier [Modifier] to be applied to the text.
 * @param color [Color] to apply to the text.
 * @param style the style to be applied to the text. Defaults to [TextStyle.Default].
 */
@Composable
fun AmaliaVideoDurationText(
    duration: Long,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
) {
    val locale = LocalLocaleProvider.current
    val stringProvider = LocalStringProvider.current
    // A new formatter is built on every recomposition, but the remembered description below only
    // recomputes when duration changes.
    val contentDescriptionFormatter = AmaliaContentDescriptionFormatter(stringProvider)
    val durationText =
        remember(duration) {
            // toComponents splits at whole units, so 3 725 000 ms gives 1:02:05 and 125 000 ms
            // gives 2:05; hours are never wrapped, so 90 000 000 ms shows 25:00:00.
            duration.toDuration(DurationUnit.MILLISECONDS).toComponents { hours, minutes, seconds, _ ->
                if (hours > 0) {
                    String.format(locale, "%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    // Under an hour the minutes are not padded, so 5 000 ms shows 0:05.
                    String.format(locale, "%d:%02d", minutes, seconds)
                }
            }
        }
    // Keyed on duration only: a change of locale or string provider does not refresh either
    // remembered text.
    val durationContentDescription =
        remember(duration) {
            duration.toDuration(DurationUnit.MILLISECONDS).toComponents { hours, minutes, seconds, _ ->
                // Seconds are left out once the duration reaches an hour
                contentDescriptionFormatter.formatDuration(
                    if (hours > 0) hours else 0,
                    minutes,
                    if (hours > 0) 0 else seconds,
                )
            }
        }
    Text(
        text = durationText,
        modifier =
            modifier.semantics {
                // Replaces the digits as the spoken label, so screen readers hear the formatted
                // duration instead of reading out the colons.
                this.contentDescription = durationContentDescription
            },
        color = color,
        style = style,
    )
}
