/*
 * Draws the top toolbar of the production overlay and sends its button presses to the caller as
 * ProductionOverlayAction values. The share URL is taken only from a Content state's video data
 * and is captured when the share action is built. The preview renders the toolbar with a Content
 * state that carries no video data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.VideoDestinationToolbar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action.ToolbarAction
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar.action.ToolbarActionData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

/**
 * Toolbar shown at the top of the production overlay.
 * Displays a close action and a share action.
 *
 * @param state the current [ProductionOverlayState]
 * @param onAction callback for overlay actions
 * @param modifier modifier for the toolbar container
 */
@Composable
internal fun ProductionOverlayToolbar(
    state: ProductionOverlayState,
    onAction: (ProductionOverlayAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // A non-Content state, or a Content state whose videoData or production is null, gives null
    // here, so there is no share URL.
    val productionData = (state as? ProductionOverlayState.Content)?.videoData?.production
    val shareUrl = productionData?.shareUrl

    // statusBarsPadding keeps the toolbar below the system status bar. The settings button is
    // turned off, and close always emits ProductionOverlayAction.Close.
    VideoDestinationToolbar(
        modifier = modifier.statusBarsPadding(),
        onCloseClick = { onAction(ProductionOverlayAction.Close) },
        showSettingsButton = false,
        icon = Icons.Filled.Close,
        actions = {
            // Share action; its data is null when there is no share URL available
            val data = shareUrl?.let { url ->
                ToolbarActionData(
                    provideString(StringKey.Common.ContentDescription.Share),
                    { onAction(ProductionOverlayAction.ShareProduction(url)) }
                )
            }
            ToolbarAction(data, Icons.Filled.Share)
        }
    )
}

@Composable
fun PreviewProductionOverlayToolbar() {
    Preview {
        // Because videoData is null, shareUrl is null and ToolbarAction gets null data, so the
        // preview shows the case with no share URL.
        ProductionOverlayToolbar(
            state = ProductionOverlayState.Content(
                videoItemId = "",
                videoData = null,
                position = 0,
                isLoadingCurrent = false,
                isLoadingPrevious = false,
                isLoadingNext = false,
                hasFetchErrorCurrent = false,
                hasFetchErrorPrevious = false,
                hasFetchErrorNext = false,
                isLast = false
            ),
            onAction = {}
        )
    }
}
