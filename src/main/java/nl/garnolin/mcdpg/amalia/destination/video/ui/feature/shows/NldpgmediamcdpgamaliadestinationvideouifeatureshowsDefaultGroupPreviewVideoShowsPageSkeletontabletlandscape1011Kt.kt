/*
 * Holds a single composable lambda in a singleton object's mutable field; invoking it draws
 * PreviewVideoShowsPageSkeleton with no arguments passed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewVideoShowsPageSkeletontabletlandscape1011Kt` {
  internal var lambda_1: @Composable () -> Unit = {
    PreviewVideoShowsPageSkeleton()
  }
}
