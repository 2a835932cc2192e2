/*
 * Holds a composable lambda that draws ProductionOverlaySkeleton with no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.runtime.Composable

internal val ProductionOverlaySkeletonPreview: @Composable () -> Unit = {
    ProductionOverlaySkeleton()
}
