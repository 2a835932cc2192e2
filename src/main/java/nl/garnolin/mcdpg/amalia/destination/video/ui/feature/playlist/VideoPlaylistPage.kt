/*
 * Shows the playlist screen by wiring a view model to VideoPlaylistPageContent. Koin resolves the
 * view model in the scope from AmaliaKoinScopeProvider, with the playlist id and page config as
 * parameters. Its state flow drives the content, and its error goes to ErrorSnackbarLauncher,
 * which can go back, retry or mark the error consumed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
public fun VideoPlaylistPage(
    playlistId: String,
    pageConfig: AmaliaVideoPageConfig,
    onBackClick: () -> Unit,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    viewModel: VideoPlaylistPageViewModel = koinViewModel(
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(playlistId, pageConfig) },
    ),
) {
    val colors = LocalAmaliaColors.current
    // collectAsState recomposes the page each time the flow emits a new state.
    val state by viewModel.state.collectAsState()
    val error = viewModel.error
    ErrorSnackbarLauncher(
        e = error,
        onBack = onBackClick,
        onRetry = viewModel::onRetry,
        onConsumed = viewModel::onErrorConsumed,)

    VideoPlaylistPageContent(
        state = state,
        onBackClick = onBackClick,
        onLinkClick = { link, clickData ->
            onLinkClick(link)
            if (clickData != null) {
                // Navigation is forwarded first, and the view model hears of the click only when
                // click data came with the link.
                viewModel.onItemClick(clickData)
            }
        },
        onRefresh = viewModel::onRefresh,
        modifier = Modifier.background(colors.primary),
    )
}
