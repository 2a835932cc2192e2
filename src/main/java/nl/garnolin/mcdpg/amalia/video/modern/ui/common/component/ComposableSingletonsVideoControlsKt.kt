/*
 * Keeps a composable block that draws the video controls on a dark, full-width backdrop, using the
 * shared preview controller with fullscreen off and a fullscreen callback that does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoController

internal object ComposableSingletonsVideoControlsKt {
    internal val lambda_1: @Composable () -> Unit = {
        Box(Modifier.background(AmaliaColors.nero).fillMaxWidth()) {
            // The ratio 1.7777778 is 16 divided by 9, so a 360 dp wide area gives controls 202.5
            // dp tall.
            VideoControls(
                isFullscreen = false,
                controller = previewVideoController,
                onFullscreenClick = {},
                modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f),
            )
        }
    }
}
