/*
 * Top-level composable lambda whose only work is calling PreviewProductionOverlayPlayer.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable

val DefaultGroupPreviewTabletPortrait79: @Composable () -> Unit = {
    PreviewProductionOverlayPlayer()
}
