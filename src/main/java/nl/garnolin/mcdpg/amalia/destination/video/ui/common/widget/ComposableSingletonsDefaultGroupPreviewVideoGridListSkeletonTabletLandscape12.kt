/*
 * Stores one composable lambda whose body matches the phone and portrait skeleton lambdas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoGridListSkeletonTabletLandscapeContent: @Composable () -> Unit = @Composable {
    PreviewVideoGridListSkeleton()
}
