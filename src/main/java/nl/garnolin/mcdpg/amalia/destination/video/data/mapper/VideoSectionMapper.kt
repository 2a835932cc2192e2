/*
 * Turns one page section and one of its components into a widget model for the video destination,
 * or into null when nothing should be shown. map only accepts section components and branches on
 * carousel, grid list or loadable list. Each branch first builds an optional header from the
 * section. The header title is then passed as the list title into the teaser metadata of each
 * tile. Carousels and grid lists convert their tiles right away through the tile mapper and are
 * dropped when empty. Loadable lists instead hand the component and page config to the paging
 * source factory and expose its flow.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeaderData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData.ListType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData.Type
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWidgetComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoCarouselResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoGridListResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLoadableListResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoSectionComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoSectionResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTileResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.paging.VideoLoadableListSourceFactory

class VideoSectionMapper(
    private val loadableListSourceFactory: VideoLoadableListSourceFactory,
    private val linkMapper: VideoLinkMapper,
    private val tileMapper: VideoTileMapper,
) {
    /**
     * Any component that is not a VideoSectionComponent yields null, so callers must treat null as
     * "skip this component".
     */
    fun map(
        section: VideoSectionResponse,
        component: VideoComponent,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoWidgetComponent? = when (component) {
        is VideoSectionComponent -> mapSection(section, component, pageConfig)
        else -> null
    }

    /**
     * The when has no else branch, so it must cover every VideoSectionComponent subtype; adding a
     * new subtype means adding a branch here.
     */
    private fun mapSection(
        section: VideoSectionResponse,
        component: VideoSectionComponent,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoWidgetComponent? = when (component) {
        is VideoCarouselResponse -> {
            mapCarousel(mapHeader(section), component)
        }
        is VideoGridListResponse -> {
            mapGridList(mapHeader(section), component)
        }
        is VideoLoadableListResponse -> {
            mapLoadableList(mapHeader(section), component, pageConfig)
        }
    }

    private fun mapCarousel(header: AmaliaVideoHeaderData?, response: VideoCarouselResponse): AmaliaVideoCarouselData? {
        // Tiles get the Swimlane list type; when the section has no title, header is null and
        // tiles get a null list title.
        val tiles = mapTiles(response.content, ListType.Swimlane, header?.title)
        val carouselData = AmaliaVideoCarouselData(header, tiles)

        // If every tile was dropped, for example because all had unsupported tile types, no empty
        // carousel is returned.
        return if (carouselData.items.isEmpty()) {
            null
        } else {
            carouselData
        }
    }

    private fun mapGridList(
        header: AmaliaVideoHeaderData?,
        component: VideoGridListResponse,
    ): AmaliaVideoGridListData? {
        // Same flow as the carousel, but tiles are tagged with the List list type.
        val tiles = mapTiles(component.content, ListType.List, header?.title)
        val carouselData = AmaliaVideoGridListData(header, tiles)

        // The grid list is dropped when its built data has no items.
        return if (carouselData.items.isEmpty()) {
            null
        } else {
            carouselData
        }
    }

    /**
     * A header exists only when the section title is non-null; subtitle, link title and mapped
     * link may still be null. Its metadata always uses VideoSeries with an Unknown list type.
     * componentName is the lowercased enum constant name.
     */
    private fun mapHeader(response: VideoSectionResponse): AmaliaVideoHeaderData? {
        return response.title?.let { title ->
            AmaliaVideoHeaderData(
                title,
                response.subTitle,
                response.link?.title,
                linkMapper.map(response.link),
                AmaliaVideoTeaserMetaData(
                    type = Type.VideoSeries,
                    componentName = response.componentName.name.lowercase(),
                    listTitle = response.title,
                    listType = ListType.Unknown,
                ),
            )
        }
    }

    /**
     * Never returns null: items come later by collecting the paging flow, so there is no emptiness
     * check here, unlike the carousel and grid branches.
     */
    private fun mapLoadableList(
        header: AmaliaVideoHeaderData?,
        component: VideoLoadableListResponse,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoLoadableListData {
        val pagingSource = loadableListSourceFactory.create(component, pageConfig)
        return AmaliaVideoLoadableListData(
            header,
            pagingSource.flow,
        )
    }

    /**
     * mapNotNull drops tiles the tile mapper returns null for and keeps the order of the rest.
     */
    private fun mapTiles(
        tiles: List<VideoTileResponse>,
        listType: ListType,
        listTitle: String? = null,
    ) = tiles
        .mapNotNull { tileMapper.map(listTitle, listType, it) }
}
