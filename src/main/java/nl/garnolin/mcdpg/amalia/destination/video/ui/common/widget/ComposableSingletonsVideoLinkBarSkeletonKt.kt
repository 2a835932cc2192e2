/*
 * Holds one composable lambda that draws VideoLinkBarSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$VideoLinkBarSkeletonKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        VideoLinkBarSkeleton()
    }
}
