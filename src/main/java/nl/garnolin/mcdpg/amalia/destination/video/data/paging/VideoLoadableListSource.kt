/*
 * Pages through a loadable video list with Paging 3. Key 0 is served from the tiles already
 * embedded in the response, and each later key is fetched from the response's load-more path. load
 * picks the branch by key, and both branches end in mapPage, which maps tiles through
 * VideoTileMapper and decides the next key. Paging only moves forward: prevKey is always null, and
 * the list ends once a page maps to no items or there is no load-more path.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataSettings
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoTileMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLoadableListResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTileResponse
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class VideoLoadableListSource(
    private val api: VideoDestinationApi,
    private val component: VideoLoadableListResponse,
    private val tileMapper: VideoTileMapper,
    private val pageConfig: AmaliaVideoPageConfig,
    dataSettings: AmaliaDestinationVideoDataSettings
) : PagingSource<Int, AmaliaVideoTileComponent>() {

    private val pageSize = dataSettings.pageSize
    /**
     * Null when the response has no load-more path, which turns every page after the first into an
     * empty, final page.
     */
    private val nextPath = component.loadMorePath

    private fun getInitialItems(pageKey: Int): LoadResult.Page<Int, AmaliaVideoTileComponent> {
        return mapInitialItems(pageKey, component)
    }

    private suspend fun getNextItems(pageKey: Int): LoadResult<Int, AmaliaVideoTileComponent> {
        // With nothing to fetch, an empty page is returned, and mapPage gives it a null nextKey,
        // so the list ends.
        if (nextPath == null) {
            return mapNextItems(pageKey, emptyList())
        }

        // The offset is key times page size, so with page size 20, key 1 asks for items from
        // offset 20 and key 2 from offset 40. The load size Paging requests is ignored.
        return when (val result = api.getNextPage(nextPath, pageKey * pageSize, pageSize, pageConfig)) {
            is AmaliaResult.Success -> mapNextItems(pageKey, result.value)
            is AmaliaResult.Failure -> mapErrorResult(result.e)
        }
    }

    private fun mapErrorResult(exception: Throwable): LoadResult.Error<Int, AmaliaVideoTileComponent> {
        return LoadResult.Error(exception)
    }

    private fun mapInitialItems(
        pageKey: Int,
        component: VideoLoadableListResponse
    ): LoadResult.Page<Int, AmaliaVideoTileComponent> {
        return mapPage(component.content, pageKey)
    }

    private fun mapNextItems(
        pageKey: Int,
        items: List<VideoTileResponse>
    ): LoadResult.Page<Int, AmaliaVideoTileComponent> {
        return mapPage(items, pageKey)
    }

    private fun mapPage(
        items: List<VideoTileResponse>,
        pageKey: Int
    ): LoadResult.Page<Int, AmaliaVideoTileComponent> {
        // Tiles the mapper returns null for are dropped, so a page can hold fewer items than the
        // response.
        val mappedItems = items.mapNotNull { tile ->
            tileMapper.map(
                listTitle = null,
                listType = AmaliaVideoTeaserMetaData.ListType.List,
                tile = tile
            )
        }

        // An empty mapped page ends paging, even when the response had tiles that all failed to
        // map.
        val nextKey = if (mappedItems.isEmpty() || nextPath == null) {
            null
        } else {
            pageKey + 1
        }

        return LoadResult.Page(
            data = mappedItems,
            prevKey = null,
            nextKey = nextKey
        )
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AmaliaVideoTileComponent> {
        // A null key, as on the first load or a refresh with no anchor, is treated as key 0 and
        // served from the embedded content.
        val page = params.key ?: 0
        return if (page == 0) {
            getInitialItems(page)
        } else {
            getNextItems(page)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AmaliaVideoTileComponent>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Because prevKey is always null, this falls back to nextKey minus one. An anchor page
            // with nextKey 3 refreshes at key 2, while a last page with a null nextKey gives null,
            // which restarts at key 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
