/*
 * Draws VideoLiveIndicator, calling it with no arguments.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVideoLiveIndicatorKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoLiveIndicator()
    }
}
