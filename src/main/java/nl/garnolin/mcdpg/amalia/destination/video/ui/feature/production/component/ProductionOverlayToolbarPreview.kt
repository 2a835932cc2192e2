/*
 * Renders ProductionOverlayToolbar with a fixed preview state and an empty action handler.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.previewProductionOverlayContentState

val ProductionOverlayToolbarPreview: @Composable () -> Unit = {
    ProductionOverlayToolbar(
        state = previewProductionOverlayContentState,
        onAction = {}
    )
}
