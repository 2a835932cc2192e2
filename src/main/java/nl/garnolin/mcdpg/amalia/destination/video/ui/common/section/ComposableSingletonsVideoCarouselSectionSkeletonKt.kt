/*
 * Keeps one composable lambda, created once in an object, that draws VideoCarouselSectionSkeleton
 * with its default arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

object ComposableSingletonsVideoCarouselSectionSkeletonKt {

    internal val lambda_2: @Composable () -> Unit = {
        VideoCarouselSectionSkeleton()
    }

}
