/*
 * Stores one composable lambda in a mutable field of a singleton object; invoking it renders
 * PreviewShowsPageContent without arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouifeatureshowsDefaultGroupPreviewShowsPageContentKt` {
  internal var lambda_1: @Composable () -> Unit = {
    PreviewShowsPageContent()
  }
}
