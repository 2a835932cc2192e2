/*
 * Renders the podcast detail page as a fixed toolbar above a pull-to-refresh lazy list whose
 * contents follow the paging state of an items provider. During the initial load or its error the
 * list shows a skeleton. Otherwise it shows one section per provided item, plus a trailing
 * skeleton while the next page loads. Refresh, back and section actions all go up to the caller
 * through callbacks, so the only state kept here is the pull-refresh gesture state.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.items
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component.DetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.detail.component.DetailPageToolbar
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DetailPageContent(
    toolbarImage: Int?,
    itemsProvider: ItemsProvider<AmaliaPodcastDestinationDetailPageSection>,
    favouritesParameters: FavouritesParameters,
    shareInfo: AmaliaPodcastDestinationDetailPageSection.ShareInfo?,
    isBookmarkingEnabled: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onAction: (PodcastDetailAction) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // The spinner follows the caller's isRefreshing flag, so it stays visible until the caller
    // sets that flag back to false after onRefresh runs.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    // State is read once, so the skeleton choice and the load-more footer check below use the same
    // value within one composition.
    val state = itemsProvider.state
    // Only the initial load (or its failure) shows the skeleton instead of the list
    val isLoading = when (state) {
        is ItemsProvider.State.ErrorInitial, ItemsProvider.State.LoadingInitial -> true
        is ItemsProvider.State.ErrorMore,
        ItemsProvider.State.LoadingMore,
        ItemsProvider.State.AtEnd,
        ItemsProvider.State.Idle,
        -> false
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toolbar sits outside the refresh Box, so it neither scrolls with the list nor takes
        // part in the pull gesture.
        DetailPageToolbar(
            backgroundImage = toolbarImage,
            shareInfo = shareInfo,
            onAction = onAction,
            onBack = onBack,
        )
        // The pullRefresh modifier on the Box receives the list's nested scroll, which is how an
        // overscroll at the top of the LazyColumn becomes a refresh pull.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopCenter,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While loading, no provided items are emitted at all, and an initial error also
                // shows only the skeleton, with no error message here.
                if (isLoading) {
                    DetailPageSkeleton()
                } else {
                    // Each section gets the same favourites parameters, bookmarking flag and
                    // action callback.
                    items(itemsProvider) {
                        DetailPageSection(
                            section = it,
                            favouritesParameters = favouritesParameters,
                            isBookmarkingEnabled = isBookmarkingEnabled,
                            onAction = onAction,
                        )
                    }
                    // Only LoadingMore adds a footer; ErrorMore, AtEnd and Idle end the list after
                    // the last section.
                    if (state == ItemsProvider.State.LoadingMore) {
                        item {
                            DetailListLoadMoreSkeleton()
                        }
                    }
                }
                // The spacer is emitted in every state; 36dp padding on each side of an empty
                // Spacer makes a 72dp blank area, plus the 10dp list spacing before it.
                item { Spacer(modifier = Modifier.padding(36.dp)) }
            }
            // Declared after the LazyColumn, so it draws on top of the list content.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@SuppressWarnings("UndocumentedPublicFunction")
@DevicePreviews
@Composable
public fun PreviewDetailPageContent() {
    // Preview uses sample items and favourites, no toolbar image or share info, and no-op
    // callbacks, inside the preview theme root.
    PodcastDestinationPreviewRoot {
        DetailPageContent(
            toolbarImage = null,
            itemsProvider = previewItemsProvider(),
            isBookmarkingEnabled = false,
            favouritesParameters = previewFavouritesParameters(),
            shareInfo = null,
            isRefreshing = false,
            onRefresh = {},
            onAction = {},
            onBack = {},
        )
    }
}
