/*
 * Shows a podcast episode screen by passing a view model's state to the content composable and
 * sending each user action either to a callback from the caller or back into the view model. The
 * view model comes from the Koin scope with the episode id as its parameter. Its state flow is
 * collected so the content recomposes on each new value, and its error goes to a snackbar launcher
 * that can retry or go back.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun PodcastEpisodePage(
    episodeId: String,
    navigateUp: () -> Unit,
    navigateToSeries: (String) -> Unit,
    onPlayEpisode: (String) -> Unit,
    onShare: (ShareRequest) -> Unit,
    openUrl: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PodcastEpisodePageViewModel = koinViewModel(
        scope = AmaliaKoinScopeProvider.get(),
        parameters = { parametersOf(episodeId) }
    )
): Unit {
    // Only the background colour is taken from the theme here; the content composable gets the
    // modifier with that background applied.
    val colors = LocalPodcastDestinationTheme.current.colors

    // Reading through the delegate makes this composable recompose each time the state flow emits.
    val state by viewModel.state.collectAsState()

    // Retry and error clearing are passed as view model method references, so the view model
    // decides what they do.
    ErrorSnackbarLauncher(
        error = viewModel.error,
        onGoBack = navigateUp,
        onRetry = viewModel::onRetry,
        onConsumed = viewModel::onErrorConsumed
    )

    PodcastEpisodePageContent(
        state = state,
        toolbarIconRes = viewModel.getToolbarIconRes(),
        isBookmarkingEnabled = viewModel.isBookmarkingEnabled(),
        onAction = { action ->
            when (action) {
                is PodcastEpisodePageAction.NavigateUp -> {
                    navigateUp()
                }
                is PodcastEpisodePageAction.OpenPodcastSeries -> {
                    navigateToSeries(action.seriesId)
                }
                is PodcastEpisodePageAction.PlayEpisode -> {
                    // Playback uses the page's own episodeId, not a value carried by the action.
                    onPlayEpisode(episodeId)
                }
                is PodcastEpisodePageAction.Share -> {
                    onShare(action.request)
                }
                is PodcastEpisodePageAction.ToggleBookmark -> {
                    // The action carries the bookmark flag, which is handed to the view model
                    // unchanged.
                    viewModel.onToggleBookmark(action.isBookmarked)
                }
                is PodcastEpisodePageAction.OpenUrl -> {
                    openUrl(action.url)
                }
            }
        },
        modifier = modifier.background(colors.background)
    )
}
