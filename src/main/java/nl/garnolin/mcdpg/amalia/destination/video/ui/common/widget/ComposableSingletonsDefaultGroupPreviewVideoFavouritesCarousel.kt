/*
 * Stores one top-level composable lambda that renders PreviewVideoFavouritesCarousel with no
 * arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoFavouritesCarouselContent: @Composable () -> Unit = @Composable {
    PreviewVideoFavouritesCarousel()
}
