/*
 * Holds a preview lambda that renders VideoFavouritesCarousel with sample carousel data and null
 * as its second argument.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFavouritesCarouselData

internal val videoFavouritesCarouselPreview: @Composable () -> Unit = {
    VideoFavouritesCarousel(getPreviewVideoFavouritesCarouselData(), null)
}
