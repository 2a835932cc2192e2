/*
 * Holds one internal composable lambda calling PreviewVideoFavouritesCarousel, initialized once
 * with the object so every use gets the same instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarouselKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoFavouritesCarousel() }
}
