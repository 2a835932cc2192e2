/*
 * Keeps a single internal composable lambda invoking PreviewVideoCarouselSection, so callers share
 * one instance instead of building new lambdas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoCarouselSection() }
}
