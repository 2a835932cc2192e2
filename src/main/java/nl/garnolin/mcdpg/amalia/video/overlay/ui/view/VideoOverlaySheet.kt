/*
 * Shows a full-width video overlay bottom sheet driven by a view model that Koin resolves from the
 * Amalia scope with the user, production and ad-tracking values. Its state feeds both the top-bar
 * share button and the body, which send actions back through onAction, while one-off view-model
 * events go to onEvent.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.common.compose.sheet.AmaliaBottomSheetDefaults
import nl.garnolin.mcdpg.amalia.common.compose.sheet.AmaliaBottomSheet
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component.VideoOverlayShareButton
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.LocalVideoOverlayColors
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun VideoOverlaySheet(
    userId: String?,
    productionId: String,
    adProperties: MCDPGAdTrackingProperties,
    onEvent: (VideoOverlayEvent) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: VideoOverlayViewModel =
        koinViewModel(
            scope = AmaliaKoinScopeProvider.get(),
            parameters = { parametersOf(userId, productionId, adProperties) },
        ),
) {
    val colors = LocalVideoOverlayColors.current
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, collection starts once on entering composition and stops on leaving; a later
    // onEvent lambda is not picked up.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { onEvent(it) }
    }
    AmaliaBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.fillMaxWidth(),
        colors = AmaliaBottomSheetDefaults.colors(colors.background, colors.dragHandle),
        topBar = { AmaliaBottomSheetDefaults.TopBar { VideoOverlayShareButton(state, viewModel::onAction) } },
    ) {
        // The caller's modifier applies to the sheet only; the content gets a fresh full-width
        // one.
        VideoOverlayContent(
            state = state,
            onAction = viewModel::onAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
