/*
 * Keeps a single reusable composable lambda whose only work is to call
 * PreviewVideoShowPageSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletlandscape910Kt {

    @JvmField
    val lambda1: @Composable () -> Unit =
        { PreviewVideoShowPageSkeleton() }
}
