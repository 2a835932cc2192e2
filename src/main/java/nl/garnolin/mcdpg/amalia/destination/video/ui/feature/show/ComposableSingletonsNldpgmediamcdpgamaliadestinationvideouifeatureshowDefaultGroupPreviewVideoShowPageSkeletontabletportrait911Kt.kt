/*
 * Stores one composable lambda in this object so every use calls PreviewVideoShowPageSkeleton
 * through the same instance.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletportrait911Kt {

    @JvmField
    val lambda1: @Composable () -> Unit =
        { PreviewVideoShowPageSkeleton() }
}
