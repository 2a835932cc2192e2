/*
 * Provides one composable lambda in a singleton object that calls VideoHeroSkeleton with no
 * arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.runtime.Composable

/* compiled from: VideoHeroSkeleton.kt */
object ComposableSingletonsVideoHeroSkeletonKt {
    internal val lambda_1: @Composable () -> Unit = {
        VideoHeroSkeleton()
    }
}
