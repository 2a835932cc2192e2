/*
 * Hosts the podcast home screen: it renders the model's sections, forwards UI actions to the
 * model, and turns the model's one-shot events into calls on the navigation and playback callbacks
 * the caller passes in. Errors surface through a snackbar whose retry refreshes the model. A
 * podcast info overlay is drawn over the content whenever the model holds info to display.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfoOverlay
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import org.koin.androidx.compose.koinViewModel

/**
 * The model defaults to a Koin view model resolved in the scope from AmaliaKoinScopeProvider, so
 * callers usually pass only callbacks, while tests or previews can supply their own model.
 */
@Composable
internal fun HomePage(
    scrollToTop: Flow<Unit>,
    onBack: () -> Unit,
    onShare: (ShareRequest) -> Unit,
    playEpisode: (String, List<String>) -> Unit,
    playArticleAudio: (items: List<MCDPGArticleAudioMetadata>, startIndex: Int) -> Unit,
    navigateToBookmarks: () -> Unit,
    navigateToEpisode: (episodeId: String) -> Unit,
    navigateToSeries: (seriesId: String) -> Unit,
    model: HomeViewModel = koinViewModel(scope = AmaliaKoinScopeProvider.get()),
) {
    // Keyed on Unit, collection starts once when the page enters composition and is cancelled when
    // it leaves. It does not restart on recomposition, so the callbacks captured at first
    // composition are the ones invoked.
    LaunchedEffect(Unit) {
        model.eventFlow.collect { event ->
            when (event) {
                is PodcastHomeEvent.NavigateBack -> onBack()
                is PodcastHomeEvent.OpenBookmarks -> navigateToBookmarks()
                is PodcastHomeEvent.OpenEpisode -> navigateToEpisode(event.episodeId)
                is PodcastHomeEvent.OpenSeries -> navigateToSeries(event.seriesId)
                is PodcastHomeEvent.PlayPodcastEpisode -> {
                    playEpisode(event.episodeId, event.queuedIds)
                }
                is PodcastHomeEvent.PlayArticleAudio -> {
                    playArticleAudio(event.items, event.startIndex)
                }
                is PodcastHomeEvent.ShareEpisode -> {
                    onShare(event.request)
                }
                else -> {}
            }
        }
    }

    // Retry calls refresh on the model, back uses the same onBack as the NavigateBack event, and
    // onConsumed reports to the model once the snackbar has handled the error.
    ErrorSnackbarLauncher(
        error = model.error,
        onGoBack = onBack,
        onRetry = model::refresh,
        onConsumed = model::onErrorConsumed,
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // For favourites, a short click opens the series by its id, while a long click toggles the
        // favourite state in the model.
        HomePageContent(
            toolbarText = model.toolbarText,
            items = model.sections,
            favouritesParameters = FavouritesParameters(
                isFavourite = model::isFavourite,
                onFavouriteClicked = { navigateToSeries(it.id) },
                onFavouriteLongClicked = model::onToggleFavourite,
            ),
            isBookmarkingEnabled = model.isBookmarkingEnabled(),
            showBackButton = model.showBackButton,
            scrollToTopFlow = scrollToTop,
            onAction = model::onAction,
            modifier = Modifier.fillMaxSize(),
        )

        // Read into a local so the null check covers one value that can then be passed on as
        // non-null.
        val displayedPodcastInfo = model.displayedPodcastInfo
        if (displayedPodcastInfo != null) {
            // Drawn last in the Box, so it stacks above the page content; its close button calls
            // hideDescription on the model.
            PodcastInfoOverlay(
                information = displayedPodcastInfo,
                onCloseClicked = model::hideDescription,
            )
        }
    }
}
