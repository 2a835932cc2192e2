/*
 * Keeps one composable that renders VideoCarousel with preview carousel data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.K_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoCarouselData

internal val videoCarouselLambda: @Composable () -> Unit = @Composable {
    // Taps do nothing here, and the third argument is K_2.h applied to Modifier and 0f.
    VideoCarousel(getPreviewVideoCarouselData(), { _, _ -> }, K_2.h(Modifier, 0f, 1, null))
}
