/*
 * Builds the detail screen for one podcast series from a view model created for that series id.
 * Paged section data from the view model is turned into an items provider whose state drives three
 * things: error reporting to the view model, an error snackbar with retry, and the list content
 * itself. User actions from the content come back through one action lambda, which either calls a
 * navigation, play or share callback or hands the work to the view model. An info overlay is
 * layered over the content while the view model holds a description to display.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.common.compose.koin.AmaliaKoinScopeProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.collectAsItemsProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider.State
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.ItemsProviderPaged
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.AmaliaDestinationPodcastUiSettings
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.error.ErrorSnackbarLauncher
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay.PodcastInfoOverlay
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.share.ShareRequest
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The detail page for a given podcast
 */
@Composable
internal fun DetailPage(
    podcastSeriesId: String,
    navigateToEpisode: (String) -> Unit,
    onBack: () -> Unit,
    onPlayEpisode: (episodeId: String, podcastUrls: List<String>) -> Unit,
    onShare: (ShareRequest) -> Unit,
    viewModel: DetailViewModel =
        koinViewModel(scope = AmaliaKoinScopeProvider.get()) {
            // The series id is passed as a Koin parameter, so the view model's factory receives it
            // and the view model is built for this series.
            parametersOf(
                podcastSeriesId,
            )
        }
) {
    // Settings are looked up on every composition, and only the toolbar image is used from them.
    val settings = AmaliaKoinContext.instance
        .requireKoin("Inject koin instances")
        .get<AmaliaDestinationPodcastUiSettings>()

    // The same provider state feeds the error effect, the snackbar launcher and the content, so
    // all three see the same load status.
    val detailItemsProvider = viewModel.detailPagingDataFlow.collectAsItemsProvider()
    val itemsState = detailItemsProvider.state

    // Report paging load errors to the view model
    LaunchedEffect(itemsState) {
        // Because the effect is keyed on the state, it reports once each time the state changes,
        // not on every recomposition. For example, a failed first load, a retry, and then a failed
        // next page reports two errors.
        when (itemsState) {
            is State.ErrorInitial,
            is State.ErrorMore,
            -> viewModel.onPagedLoadError()
            else -> {
                // no-op
            }
        }
    }

    // This is the private wrapper below, spelled with a capital B, which in turn calls the
    // imported ErrorSnackbarLauncher.
    ErrorSnackBarLauncher(
        itemsProvider = detailItemsProvider,
        onBack = onBack,
    )

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Arguments are positional, so their order must match DetailPageContent's parameter list.
        // The second favourites callback does nothing.
        DetailPageContent(
            settings.toolbarImage,
            detailItemsProvider,
            FavouritesParameters(
                viewModel::isFavourite,
                { /* no-op */ },
                viewModel::onToggleFavourite,
            ),
            viewModel.shareInfo,
            viewModel.isBookmarkingEnabled(),
            viewModel.isRefreshing,
            viewModel::refresh,
            { action ->
                when (action) {
                    is PodcastDetailAction.PlayEpisode -> {
                        // play specific episode
                        onPlayEpisode(
                            action.id,
                            emptyList(),
                        )
                    }
                    is PodcastDetailAction.PlayFirstEpisode -> {
                        // play first episode
                        viewModel.onPlayFirstEpisodeClick(podcastSeriesId)
                        // The click is reported to the view model before the first episode is
                        // read. If no first episode is available, the early return leaves the
                        // action handler without playing anything.
                        val firstEpisode = viewModel.firstEpisode ?: return@DetailPageContent
                        // Both play paths pass an empty URL list, so only the episode id
                        // identifies what to play.
                        onPlayEpisode(
                            firstEpisode.episodeData.id,
                            emptyList(),
                        )
                    }
                    is PodcastDetailAction.ShowEpisodeDetails -> {
                        navigateToEpisode(action.episode.id)
                    }
                    is PodcastDetailAction.ShowHeroInfo -> {
                        // show hero description
                        viewModel.showSeriesInfo(action.hero)
                    }
                    is PodcastDetailAction.ToggleBookmark -> {
                        viewModel.toggleEpisodeBookmark(action.episode)
                    }
                    is PodcastDetailAction.ShareSerie -> {
                        // For a series, the share data is forwarded as it is, with no null check.
                        onShare(viewModel.getShareData(action.shareInfo))
                    }
                    is PodcastDetailAction.ShareEpisode -> {
                        // For an episode, the share data may be null, and in that case nothing is
                        // shared.
                        val shareData = viewModel.getShareData(action.episode)
                        if (shareData != null) {
                            onShare(shareData)
                        }
                    }
                }
            },
            onBack,
        )
        // Show an 'info' overlay with the episode/series description
        viewModel.displayedPodcastInfo?.let {
            // Drawing the overlay after the content inside the Box places it on top.
            // hideDescription clears the displayed info, which removes the overlay.
            PodcastInfoOverlay(
                it,
                viewModel::hideDescription,
            )
        }
    }
}

/**
 * Both error states show the same snackbar, with retry and back actions. Any other state composes
 * nothing, so the snackbar leaves composition once loading recovers.
 */
@Composable
private fun ErrorSnackBarLauncher(
    itemsProvider: ItemsProviderPaged<AmaliaPodcastDestinationDetailPageSection>,
    onBack: () -> Unit,
) {
    // Show a snackbar for loading errors
    when (val state = itemsProvider.state) {
        is State.ErrorInitial ->
            ErrorSnackbarLauncher(
                state.e,
                onBack,
                itemsProvider::retry,
                { },
            )
        is State.ErrorMore ->
            ErrorSnackbarLauncher(
                state.e,
                onBack,
                itemsProvider::retry,
                { },
            )
        else -> {
            // no-op
        }
    }
}
