/*
 * Holds one shared composable that draws VideoCarouselSkeleton without arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val videoCarouselSkeletonLambda: @Composable () -> Unit = @Composable {
    VideoCarouselSkeleton()
}
