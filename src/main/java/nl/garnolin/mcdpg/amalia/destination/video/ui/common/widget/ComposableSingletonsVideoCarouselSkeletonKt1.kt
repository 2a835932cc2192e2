/*
 * Keeps one composable that draws a single VideoPosterSkeleton from the tile package.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoPosterSkeleton

internal val videoCarouselSkeletonItemLambda: @Composable () -> Unit = @Composable {
    VideoPosterSkeleton()
}
