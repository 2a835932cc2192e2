/*
 * Shows a segment's video tag page by wiring a Koin-provided view model, built from segmentId and
 * pageConfig, to the shared VideoTagPage and error snackbar launcher.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.segment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag.VideoTagPage
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun VideoSegmentPage(
    segmentId: String,
    pageConfig: AmaliaVideoPageConfig,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    viewModel: VideoSegmentPageViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()) {
        // Passed as parameters when Koin creates the view model in the scope from
        // AmaliaKoinScopeProvider.
        parametersOf(segmentId, pageConfig)
    },
) {
    // Recomposes the page whenever the view model publishes a new state.
    val pageState by viewModel.state.collectAsState()
    ErrorSnackbarLauncher(
        viewModel.error,
        onBackClick,
        viewModel::onRetry,
        viewModel::onErrorConsumed,
    )
    VideoTagPage(
        pageState,
        onBackClick,
        { navData, clickData ->
            onLinkClick(navData)
            // Navigation always happens, but tracking runs only when the click carries tracking
            // data.
            if (clickData != null) {
                viewModel.onItemClick(clickData)
            }
        },
    )
}
