/*
 * Passes two millisecond values to VideoProgress in this order: 2 minutes plus 30 seconds, which
 * is 150,000 ms, then 25 seconds, which is 25,000 ms.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletonsVideoDurationKt {
    internal val lambda_1: @Composable () -> Unit = {
        val seconds = DurationUnit.SECONDS
        val shortDuration = 25.toDuration(seconds).inWholeMilliseconds
        VideoProgress(
            (2.toDuration(DurationUnit.MINUTES) + 30.toDuration(seconds)).inWholeMilliseconds,
            shortDuration,
        )
    }
}
