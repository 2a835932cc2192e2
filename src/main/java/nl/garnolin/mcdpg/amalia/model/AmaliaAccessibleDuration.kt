/*
 * Builds display and spoken forms of a Duration: the text is zero-padded h:mm:ss or m:ss,
 * formatted with Locale.ROOT, and the description rounds up to whole minutes.
 */
package nl.garnolin.mcdpg.amalia.model

import java.util.Locale
import kotlin.time.Duration

private const val MILLIS_PER_MINUTE = 60_000L

/**
 * A duration in the two forms a screen needs: [formattedText] to show (e.g. "2:05", or "1:02:05"
 * from an hour on) and [contentDescription], the whole minutes a screen reader speaks (rounded
 * up, so 30 seconds is spoken as "1").
 */
data class AmaliaAccessibleDuration(
    val timeMillis: Long,
    val formattedText: String,
    val contentDescription: String,
) {
    /**
     * Adding 59999 before the division rounds up: 125000 ms gives 184999 / 60000 = 3, while
     * exactly 120000 ms gives 2.
     */
    constructor(duration: Duration) : this(
        timeMillis = duration.inWholeMilliseconds,
        formattedText = duration.toComponents { hours, minutes, seconds, _ ->
            if (hours > 0) {
                String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
            }
        },
        contentDescription = ((duration.inWholeMilliseconds + MILLIS_PER_MINUTE - 1) / MILLIS_PER_MINUTE).toString(),
    )
}
