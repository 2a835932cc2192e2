/*
 * Holds one shared composable lambda that renders PreviewVideoShowPageSkeleton with no arguments,
 * kept as a single reusable instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletonphone99Kt {

    @JvmField
    val lambda1: @Composable () -> Unit =
        { PreviewVideoShowPageSkeleton() }
}
