/*
 * Holds two shared composable lambdas: one draws a VideoSquareSkeleton for a lazy-list item, the
 * other draws the whole VideoShowPageSkeleton.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton

object ComposableSingletonsVideoShowPageSkeletonKt {

    /**
     * The index argument is ignored, so every item gets the same skeleton tile.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.(index: Int) -> Unit =
        { VideoSquareSkeleton() }

    @JvmField
    val lambda2: @Composable () -> Unit =
        { VideoShowPageSkeleton() }
}
