/*
 * Composable lambda that just renders PreviewProductionOverlayPlayer, taking no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable

val DefaultGroupPreviewPhone77: @Composable () -> Unit = {
    PreviewProductionOverlayPlayer()
}
