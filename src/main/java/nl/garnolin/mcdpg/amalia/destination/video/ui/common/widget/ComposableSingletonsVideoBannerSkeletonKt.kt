/*
 * Holds one shared composable that draws VideoBannerSkeleton without arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val videoBannerSkeletonLambda: @Composable () -> Unit = @Composable {
    VideoBannerSkeleton()
}
