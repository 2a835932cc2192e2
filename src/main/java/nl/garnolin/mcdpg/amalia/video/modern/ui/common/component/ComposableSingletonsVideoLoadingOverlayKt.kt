/*
 * Renders VideoLoadingOverlay, passing it no arguments at all.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVideoLoadingOverlayKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoLoadingOverlay()
    }
}
