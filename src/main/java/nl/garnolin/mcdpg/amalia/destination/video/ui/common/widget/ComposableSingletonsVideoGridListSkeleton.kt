/*
 * Holds two preview lambdas: the first renders a single VideoSquareSkeleton tile, and the second
 * renders the full VideoGridListSkeleton filling all available space.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton

internal val videoGridListSkeletonPreview1: @Composable () -> Unit = {
    VideoSquareSkeleton()
}

internal val videoGridListSkeletonPreview2: @Composable () -> Unit = {
    VideoGridListSkeleton(Modifier.fillMaxSize())
}
