/*
 * Holds a preview composable that renders the link bar skeleton, which takes no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable

internal object VideoLinkBarSectionSkeletonComposableSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        VideoLinkBarSectionSkeleton()
    }
}
