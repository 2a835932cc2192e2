/*
 * Holds a composable lambda whose only work is calling PreviewProductionOverlaySkeleton with no
 * arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.runtime.Composable

internal val PreviewProductionOverlaySkeletonTabletLandscape67: @Composable () -> Unit = {
    PreviewProductionOverlaySkeleton()
}
