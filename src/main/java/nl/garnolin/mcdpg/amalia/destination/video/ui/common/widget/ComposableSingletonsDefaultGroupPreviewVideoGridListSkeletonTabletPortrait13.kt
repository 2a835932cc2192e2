/*
 * Stores one composable lambda making the identical no-argument PreviewVideoGridListSkeleton call
 * as the others.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoGridListSkeletonTabletPortraitContent: @Composable () -> Unit = @Composable {
    PreviewVideoGridListSkeleton()
}
