/*
 * Provides one shared composable lambda that calls PreviewVideoBannerSectionSkeleton without
 * arguments, initialized once with the object and reused.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionSkeletonKt` {
    internal val lambda_1: @Composable () -> Unit = { PreviewVideoBannerSectionSkeleton() }
}
