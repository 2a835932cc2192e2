/*
 * Stores a single internal composable lambda that invokes PreviewPodcastCarouselSection, built
 * once when the object initializes and then shared.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewPodcastCarouselSectionKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewPodcastCarouselSection() }
}
