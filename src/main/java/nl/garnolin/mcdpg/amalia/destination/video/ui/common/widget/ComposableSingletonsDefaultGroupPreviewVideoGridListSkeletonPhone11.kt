/*
 * Stores one composable lambda calling PreviewVideoGridListSkeleton without arguments, same as
 * both tablet skeletons.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable

internal val previewVideoGridListSkeletonPhoneContent: @Composable () -> Unit = @Composable {
    PreviewVideoGridListSkeleton()
}
