/*
 * Draws the close-and-share toolbar shown over a production, plus a preview of it. The toolbar
 * reads a share URL only from a content state that has player data, and it passes every tap up to
 * the caller as a ProductionOverlayAction through onAction. It keeps no state of its own beyond
 * remembered click lambdas.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.component

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action.ToolbarAction
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action.ToolbarActionData
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayAction
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.ProductionOverlayState
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production.previewProductionOverlayContentState
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Composable
fun PreviewProductionOverlayToolbar() {
    // Uses the sample content state and a no-op handler, so the share button appears only if that
    // sample carries a share URL.
    VideoDestinationPreview {
        ProductionOverlayToolbar(
            state = previewProductionOverlayContentState,
            onAction = {}
        )
    }
}

@Composable
fun ProductionOverlayToolbar(
    state: ProductionOverlayState,
    onAction: (ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any state other than ContentState, or a content state with a null playerState or null data,
    // yields null and hides the share action.
    val shareUrl = when (state) {
        is ProductionOverlayState.ContentState -> state.playerState?.data?.shareUrl
        else -> null
    }
    // statusBarsPadding keeps the toolbar below the system status bar. The close lambda is
    // remembered against onAction, so recompositions reuse it until the handler itself changes.
    // The share lambda is keyed on both onAction and the URL, so a new URL gets a fresh callback.
    VideoDestinationToolbar(
        modifier.statusBarsPadding(),
        remember(onAction) { { onAction(ProductionOverlayAction.Close) } },
        false,
        Icons.Default.Close,
        {
            // The share action is only offered when the production has a share URL
            ToolbarAction(
                shareUrl?.let { url ->
                    ToolbarActionData(
                        provideString(StringKey.Common.ContentDescription.Share),
                        remember(onAction, url) {
                            { onAction(ProductionOverlayAction.ShareProduction(url)) }
                        }
                    )
                },
                Icons.Default.Share
            )
        }
    )
}
