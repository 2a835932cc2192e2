/*
 * Holds four composable lambdas, each created once in an object, that draw loading placeholders
 * for the video grid list section. Two identical lambdas draw one square tile skeleton each. A
 * third is a lazy-list item that draws a skeleton bar, and the fourth draws the whole section
 * skeleton filling its space.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton

object ComposableSingletonsVideoGridListSectionSkeletonKt {

    internal val lambda_1: @Composable () -> Unit = {
        VideoSquareSkeleton()
    }

    internal val lambda_2: @Composable () -> Unit = {
        VideoSquareSkeleton()
    }

    /**
     * The LazyItemScope receiver means this lambda can only run as an item in a lazy list.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Takes 75% of the maximum height the Box allows, inset by 10 dp on the left and
            // right.
            VideoSkeletonBox(Modifier.fillMaxHeight(0.75f).padding(horizontal = 10.dp))
        }
    }

    internal val lambda_4: @Composable () -> Unit = {
        VideoGridListSectionSkeleton(Modifier.fillMaxSize())
    }

}
