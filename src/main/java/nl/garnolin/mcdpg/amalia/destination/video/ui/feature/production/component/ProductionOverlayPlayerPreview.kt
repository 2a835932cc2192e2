/*
 * Renders ProductionOverlayPlayer from the fixed previewProductionOverlayPlayerState, with actions
 * wired to an empty handler.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.previewProductionOverlayPlayerState

val ProductionOverlayPlayerPreview: @Composable () -> Unit = {
    ProductionOverlayPlayer(
        state = previewProductionOverlayPlayerState,
        onAction = {}
    )
}
