/*
 * Builds a Pager for one loadable list response, passing the shared API, tile mapper and settings
 * into each paging source it creates.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataSettings
import nl.garnolin.mcdpg.amalia.destination.video.data.mapper.VideoTileMapper
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.VideoDestinationApi
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLoadableListResponse

class VideoLoadableListSourceFactory(
    private val api: VideoDestinationApi,
    private val dataSettings: AmaliaDestinationVideoDataSettings,
    private val tileMapper: VideoTileMapper
) {

    fun create(
        component: VideoLoadableListResponse,
        pageConfig: AmaliaVideoPageConfig
    ): Pager<Int, AmaliaVideoTileComponent> {
        // This same page size is the offset step the source uses against the API.
        val pagingConfig = PagingConfig(pageSize = dataSettings.pageSize)

        // Pager calls this factory for a fresh source after every invalidation, and each source is
        // built from the same component and page config.
        return Pager(pagingConfig) {
            VideoLoadableListSource(api, component, tileMapper, pageConfig, dataSettings)
        }
    }
}
