/*
 * Feeds VideoProgress two millisecond values: 150,000 ms first, from 2 minutes plus 30 seconds,
 * then 25,000 ms, from 25 seconds.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletonsVideoProgressKt {
    internal val lambda_1: @Composable () -> Unit = {
        val seconds = DurationUnit.SECONDS
        val shortDuration = 25.toDuration(seconds).inWholeMilliseconds
        VideoProgress(
            (2.toDuration(DurationUnit.MINUTES) + 30.toDuration(seconds)).inWholeMilliseconds,
            shortDuration,
        )
    }
}
