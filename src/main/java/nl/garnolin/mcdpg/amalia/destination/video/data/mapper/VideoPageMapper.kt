/*
 * Builds page data from a page response by running its top navigation items through the tag
 * mapper, its featured and content widgets through the widget mapper, and its meta through the
 * meta mapper. The same favourites and pageConfig go to both widget sections.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPageResponse
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

class VideoPageMapper(
    private val widgetMapper: VideoWidgetMapper,
    private val metaMapper: VideoMetaMapper,
    private val tagMapper: VideoTagMapper,
) {
    /**
     * Favourites default to an empty list, so callers without any can omit them.
     */
    fun map(page: VideoPageResponse, pageConfig: AmaliaVideoPageConfig, favourites: List<Favourite> = emptyList()): AmaliaVideoPageData {
        // A null top navigation stays null rather than becoming an empty list.
        val topNavigation = page.topNavigationItems?.map { tagMapper.map(it) }?.toImmutableList()
        // Each widget may map to several components or none; null entries are dropped and the
        // order is kept.
        val featured = page.featured.flatMap { widgetMapper.map(it, favourites, pageConfig) }.filterNotNull().toImmutableList()
        val content = page.content.flatMap { widgetMapper.map(it, favourites, pageConfig) }.filterNotNull().toImmutableList()
        // Without meta in the response, metaData is null.
        val meta = page.meta?.let { metaMapper.map(it) }

        return AmaliaVideoPageData(
            title = page.title,
            content = content,
            featured = featured,
            metaData = meta,
            topNavigationItems = topNavigation,
        )
    }
}
