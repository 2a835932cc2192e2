/*
 * Holds one composable lambda, built once when the object is initialised by wrapping
 * defaultGroupPreviewVideoFavouritesCarouselLambda1 with composableLambdaInstance and casting the
 * result to a function of Composer and Int.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarousel.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarouselKt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(-952557240, false,
        defaultGroupPreviewVideoFavouritesCarouselLambda1) as (Composer, Int) -> Unit

    /**
     * Returns the stored instance, so every read gives the same lambda and nothing is wrapped
     * again after initialisation.
     */
    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
