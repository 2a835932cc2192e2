/*
 * Keeps one composable lambda that draws VideoFavouritesCarousel with preview carousel data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoFavouritesCarouselData

object ComposableSingletonsVideoFavouritesCarouselKt {

    /**
     * The preview data is fetched again each time the lambda runs, not stored with it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        VideoFavouritesCarousel(getPreviewVideoFavouritesCarouselData())
    }

}
