/*
 * Converts one tile response into a tile component, choosing the model by tile type and returning
 * null for types without a branch. Bar, square, responsive and live-event tiles share VideoItem
 * teaser metadata built once in map. Poster and podcast tiles build their own metadata with
 * VideoSeries and AudioSeries types. List title and list type come from the caller; the section
 * mapper passes Swimlane or List. Every branch resolves links through the same link mapper, and
 * missing images become empty URLs.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveTileData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData.ListType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData.Type
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTileResponse
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

class VideoTileMapper(private val navLinkMapper: VideoLinkMapper) {
    /**
     * The VideoItem metadata is built before the type check, so it is also built for poster,
     * podcast and unmatched tiles, which ignore it.
     */
    fun map(listTitle: String?, listType: ListType, tile: VideoTileResponse): AmaliaVideoTileComponent? {
        val teaserMetaData = AmaliaVideoTeaserMetaData(
            type = Type.VideoItem,
            componentName = tile.componentName.name.lowercase(),
            listTitle = listTitle,
            listType = listType,
        )
        // Tile types without a branch fall to else and yield null, which the section mapper's
        // mapTiles then drops from the list.
        return when (tile.type) {
            VideoTileResponse.TileType.Bar -> mapVideoBar(tile, teaserMetaData)
            VideoTileResponse.TileType.Square -> mapVideoSquare(tile, teaserMetaData)
            VideoTileResponse.TileType.Responsive -> mapVideoResponsiveTile(tile, teaserMetaData)
            VideoTileResponse.TileType.Poster -> mapVideoPoster(listTitle, listType, tile)
            VideoTileResponse.TileType.PodcastRowItem -> mapPodcastShow(listTitle, listType, tile)
            VideoTileResponse.TileType.LiveEvent -> mapVideoLiveTile(tile, teaserMetaData)
            else -> null
        }
    }

    /**
     * Podcast shows are the only tiles that use mapPodcastShowLink instead of map, carry a
     * subtitle defaulting to an empty string, and are tagged AudioSeries. They have no duration or
     * auth level.
     */
    private fun mapPodcastShow(
        listTitle: String?,
        listType: ListType,
        tile: VideoTileResponse,
    ) = AmaliaPodcastShowData(
        id = tile.assetId.toString(),
        title = tile.title ?: "",
        subtitle = tile.subTitle ?: "",
        imageUrl = tile.image?.buildUrl() ?: "",
        link = navLinkMapper.mapPodcastShowLink(tile.link),
        teaserMetaData = AmaliaVideoTeaserMetaData(
            type = Type.AudioSeries,
            componentName = tile.componentName.name.lowercase(),
            listTitle = listTitle,
            listType = listType,
        ),
    )

    /**
     * Bar, square and responsive tiles copy the same fields and differ only in the resulting model
     * type. Duration is passed through in milliseconds as received, and the auth level is
     * converted through AmaliaVideoAuthLevel.from.
     */
    private fun mapVideoBar(tile: VideoTileResponse, teaserMetaData: AmaliaVideoTeaserMetaData) =
        AmaliaVideoBarData(
            id = tile.assetId.toString(),
            title = tile.title ?: "",
            imageUrl = tile.image?.buildUrl() ?: "",
            duration = tile.durationMs,
            link = navLinkMapper.map(tile.link),
            authLevel = AmaliaVideoAuthLevel.from(tile.authLevel),
            teaserMetaData = teaserMetaData,
        )

    /**
     * Live tiles carry no duration. Their start and end stay as millisecond timestamps, and
     * liveEvent is null when the response has no live event.
     */
    private fun mapVideoLiveTile(tile: VideoTileResponse, teaserMetaData: AmaliaVideoTeaserMetaData) =
        AmaliaVideoLiveTileData(
            id = tile.assetId.toString(),
            title = tile.title ?: "",
            imageUrl = tile.image?.buildUrl() ?: "",
            link = navLinkMapper.map(tile.link),
            authLevel = AmaliaVideoAuthLevel.from(tile.authLevel),
            liveEvent = tile.liveEvent?.let {
                AmaliaVideoLiveEventData(
                    startDateTime = it.startDateTimestampMs,
                    endDateTime = it.endDateTimestampMs,
                )
            },
            teaserMetaData = teaserMetaData,
        )

    /**
     * Same field mapping as the bar tile; only the model type differs.
     */
    private fun mapVideoSquare(tile: VideoTileResponse, teaserMetaData: AmaliaVideoTeaserMetaData) =
        AmaliaVideoSquareData(
            id = tile.assetId.toString(),
            title = tile.title ?: "",
            imageUrl = tile.image?.buildUrl() ?: "",
            duration = tile.durationMs,
            link = navLinkMapper.map(tile.link),
            authLevel = AmaliaVideoAuthLevel.from(tile.authLevel),
            teaserMetaData = teaserMetaData,
        )

    /**
     * Same field mapping as the bar tile, producing the responsive model.
     */
    private fun mapVideoResponsiveTile(
        tile: VideoTileResponse,
        teaserMetaData: AmaliaVideoTeaserMetaData,
    ) =
        AmaliaVideoResponsiveData(
            id = tile.assetId.toString(),
            title = tile.title ?: "",
            imageUrl = tile.image?.buildUrl() ?: "",
            duration = tile.durationMs,
            link = navLinkMapper.map(tile.link),
            authLevel = AmaliaVideoAuthLevel.from(tile.authLevel),
            teaserMetaData = teaserMetaData,
        )

    /**
     * Inside run, unqualified names such as label, title and link resolve to the tile's own
     * members. title is passed without the empty-string fallback used by the other tiles. label is
     * read only here, and poster data has no auth level or duration.
     */
    private fun mapVideoPoster(
        listTitle: String?,
        listType: ListType,
        tile: VideoTileResponse,
    ) =
        tile.run {
            AmaliaVideoPosterData(
                showId = assetId.toString(),
                label = label,
                title = title,
                imageUrl = image?.buildUrl() ?: "",
                link = navLinkMapper.map(link),
                teaserMetaData = AmaliaVideoTeaserMetaData(
                    type = Type.VideoSeries,
                    componentName = tile.componentName.name.lowercase(),
                    listTitle = listTitle,
                    listType = listType,
                ),
            )
        }
}
