/*
 * Another argument-free composable lambda that draws PreviewProductionOverlayPlayer and nothing
 * else.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable

val DefaultGroupPreviewTabletLandscape78: @Composable () -> Unit = {
    PreviewProductionOverlayPlayer()
}
