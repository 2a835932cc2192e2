/*
 * Holds one composable lambda that draws VideoHeroSkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$VideoHeroSkeletonKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        VideoHeroSkeleton()
    }
}
