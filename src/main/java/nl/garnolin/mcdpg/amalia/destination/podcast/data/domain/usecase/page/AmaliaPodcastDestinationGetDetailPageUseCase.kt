/*
 * Produces the paged item flow for a podcast detail screen. A Pager builds a fresh paging source
 * for the series id, using the page size from the data settings, and caches loaded pages in the
 * caller's scope, so that scope must last as long as the collection. Each PagingData is combined
 * with the bookmarks flow, which follows the bookmarking flag, and with a one-shot in-progress
 * lookup. The result is then flattened: page components expand through the page mapper, tiles
 * become one Episode each, and other components are dropped. Every call builds a new Pager and a
 * new lookup.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.flatMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.AmaliaDestinationPodcastDataSettings
import nl.garnolin.mcdpg.amalia.destination.podcast.data.PodcastDetailPagePagingSource
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.CreateBookmarksFlowUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.AmaliaPodcastDestinationDetailPageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail.DetailEpisodeMapper
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.detail.DetailPageMapper
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetInProgressMediaUseCase
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Builds the paged list for a podcast detail screen, merging each page with the current bookmarks
 * and in-progress playback state so each item can be shown with that state.
 */
internal class AmaliaPodcastDestinationGetDetailPageUseCase(
    private val dataSettings: AmaliaDestinationPodcastDataSettings,
    private val pagingSourceFactory: PodcastDetailPagePagingSource.Factory,
    private val createBookmarksFlow: CreateBookmarksFlowUsecase,
    private val getInProgressItems: GetInProgressMediaUseCase,
    private val filterPodcasts: FilterPodcastsUseCase,
    private val detailPageMapper: DetailPageMapper,
    private val detailEpisodeMapper: DetailEpisodeMapper,
) {
    /**
     * A failed lookup becomes an empty list, so the page still loads, just without progress
     * markers. This flow emits once and is not refreshed.
     */
    private fun createAllInProgressFlow(): Flow<List<HistoryItemInProgress>> = flow {
        // The lookup runs once per collection, when combine first collects this flow, and it is
        // never repeated while the flow stays collected.
        val result = getInProgressItems.invoke()
        // Both branches go through the podcast filter, so the emitted list holds only what that
        // filter keeps. A failure reaches the filter as an empty list.
        emit(
            filterPodcasts.filterInProgress(
                when (result) {
                    is AmaliaResult.Success -> result.value
                    is AmaliaResult.Failure -> emptyList()
                },
            ),
        )
    }

    /**
     * cachedIn keeps loaded pages in the given scope, so re-collection after combine re-emits does
     * not reload them from the source.
     */
    private fun createPagedItemsFlow(
        id: String,
        scope: CoroutineScope,
    ) = Pager(
        config = PagingConfig(pageSize = dataSettings.podcastEpisodePageSize),
        pagingSourceFactory = { pagingSourceFactory.createPagingSource(id) },
    ).flow.cachedIn(scope)

    /**
     * Any emission from the three flows re-maps the whole current PagingData. The page is not
     * shown until every flow has emitted at least once.
     */
    operator fun invoke(
        podcastSeriesId: String,
        isBookmarkingEnabled: Boolean,
        scope: CoroutineScope,
    ) = combine(
        createPagedItemsFlow(podcastSeriesId, scope),
        createBookmarksFlow.invoke(isBookmarkingEnabled),
        createAllInProgressFlow(),
    ) { pagingData, bookmarkItems, inProgressItems ->
        pagingData.flatMap {
            // One source component can expand to several items (PageComponent) or exactly one
            // (TileComponent).
            when (it) {
                is PageComponent -> detailPageMapper
                    .mapToDetailPageItems(
                        podcastId = podcastSeriesId,
                        elem = it,
                        bookmarkItems = bookmarkItems,
                        inProgressItems = inProgressItems,
                    )

                is TileComponent -> {
                    // The tile mapper gets the same bookmark and progress lists as the page
                    // mapper, so an episode shows the same state whichever component it came from.
                    // Each new bookmark emission re-maps every tile in the current PagingData.
                    val episode = detailEpisodeMapper.mapToDetailEpisode(
                        component = it,
                        bookmarkItems = bookmarkItems,
                        inProgressItems = inProgressItems,
                    )
                    // return the one item in a list of AmaliaPodcastDestinationDetailPageSection.Episode
                    listOf(AmaliaPodcastDestinationDetailPageSection.Episode(episode))
                }

                else -> {
                    // Unknown component types are logged and dropped rather than failing the page.
                    log("Unexpected component type: ${it.componentName}")
                    // An empty list lets flatMap remove the component without leaving a gap. For
                    // example, components [page, unknown, tile] give the page's items followed by
                    // one Episode.
                    emptyList()
                }
            }
        }
    }
}
