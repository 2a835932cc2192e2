/*
 * Holds one composable lambda that renders VideoShowsPageSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$VideoShowsPageSkeletonKt` {
  internal var lambda_1: @Composable () -> Unit = {
    VideoShowsPageSkeleton()
  }
}
