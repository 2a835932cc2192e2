/*
 * Feeds a podcast detail screen through Paging 3 as a flat list of components. The initial load
 * fetches the podcast page and counts its episode tiles to decide whether more exist, and later
 * loads fetch episode tiles by offset. Paging only moves forward, since every page has no previous
 * key. A 404 on the first load surfaces as DetailNotFoundException.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail.DetailNotFoundException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Pages through a podcast: the first page is the podcast itself (a [PageComponent] with its first
 * episodes), the next pages are further episode tiles. The key is the number of episodes known.
 */
internal class PodcastDetailPagePagingSource(
    private val id: String,
    private val api: PodcastDestinationApi,
    private val settings: AmaliaDestinationPodcastDataSettings,
) : PagingSource<Int, Component>() {

    /**
     * A refresh always starts again at the first page, as no key is derived from the old state.
     */
    override fun getRefreshKey(state: PagingState<Int, Component>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Component> {
        // The page size is read per load, so it serves both as the request size and as the
        // threshold that decides whether more pages follow.
        val pageSize = settings.podcastEpisodePageSize
        val offset = params.key
        // A null key is the initial load; any other key is an episode offset.
        return if (offset == null) {
            when (val result = api.getPodcastEpisodes(id, pageSize)) {
                is AmaliaResult.Success -> {
                    // A success that is not a PageComponent also fails the load with
                    // DetailNotFoundException.
                    val page = result.value as? PageComponent ?: return LoadResult.Error(DetailNotFoundException(id))
                    // Only tile components count as episodes, so other content in the page does
                    // not move the offset.
                    val count = page.content.count { it is TileComponent }
                    // The whole page is a single list item. With a page size of 20, 20 tiles give
                    // next key 20, while 12 tiles give null and end paging.
                    LoadResult.Page(listOf(page), prevKey = null, nextKey = count.takeIf { it >= pageSize })
                }
                is AmaliaResult.Failure -> LoadResult.Error(result.e.notFoundAsDetail())
            }
        } else {
            // With page size 20 and offset 20, 20 results give next key 40, while 7 or none give
            // null. A failure here keeps its original error, without the 404 mapping.
            when (val result = api.getMoreEpisodes(id, offset, pageSize)) {
                is AmaliaResult.Success -> LoadResult.Page(
                    result.value,
                    prevKey = null,
                    nextKey = (offset + result.value.size).takeIf { result.value.size >= pageSize },
                )
                is AmaliaResult.Failure -> LoadResult.Error(result.e)
            }
        }
    }

    /**
     * Only an HttpError with code 404 is mapped; other errors and codes pass through unchanged.
     */
    private fun Throwable.notFoundAsDetail(): Throwable =
        if (this is AmaliaNetworkException.HttpError && errorCode == HTTP_NOT_FOUND) DetailNotFoundException(id) else this

    /**
     * Builds one source per podcast id from the shared api and settings, as Paging needs a fresh
     * PagingSource after each invalidation.
     */
    class Factory(
        private val api: PodcastDestinationApi,
        private val settings: AmaliaDestinationPodcastDataSettings,
    ) {
        fun createPagingSource(id: String): PagingSource<Int, Component> = PodcastDetailPagePagingSource(id, api, settings)
    }

    private companion object {
        const val HTTP_NOT_FOUND = 404
    }
}
