/*
 * Stores one composable lambda that calls PreviewVideoCarouselSectionSkeleton with no arguments,
 * created once inside this object and visible only within the module.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionSkeletonKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoCarouselSectionSkeleton() }
}
