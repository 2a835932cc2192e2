/*
 * Composable lambda that only calls PreviewProductionOverlayToolbar, passing it nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable

val DefaultGroupPreviewToolbar: @Composable () -> Unit = {
    PreviewProductionOverlayToolbar()
}
