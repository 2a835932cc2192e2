/*
 * Keeps one composable that shows VideoBanner with preview banner data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoBannerData

internal val videoBannerLambda: @Composable () -> Unit = @Composable {
    // The empty two-argument callback means taps do nothing.
    VideoBanner(getPreviewVideoBannerData(), { _, _ -> })
}
