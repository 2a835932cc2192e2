/*
 * Keeps one composable lambda in a singleton object's mutable field, and calling it simply renders
 * PreviewVideoShowsPageSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletonphone1010Kt` {
  internal var lambda_1: @Composable () -> Unit = {
    PreviewVideoShowsPageSkeleton()
  }
}
