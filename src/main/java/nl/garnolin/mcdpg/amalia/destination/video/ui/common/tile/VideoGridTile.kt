/*
 * Renders one grid cell by matching the tile's concrete data type to the composable that draws it,
 * passing along the caller's click callback. Bar, live, responsive and square tiles are stretched
 * to full width, while podcast shows and posters get the caller's modifier unchanged. Live tiles
 * and posters build their ItemClickData here; the other kinds receive the index and callback and
 * report clicks themselves.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveTileData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

/**
 * index is handed to each child or put into the ItemClickData built below, and nothing here uses
 * it for layout.
 */
@Composable
internal fun VideoGridTile(
    index: Int,
    tile: AmaliaVideoTileComponent,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // If tile matches none of the six branches, nothing is drawn. Ids differ by kind: a live tile
    // reports tile.id, while a poster reports tile.showId. So a poster clicked at index 3 yields
    // ItemClickData(id = showId, index = 3, teaserMetaData = its teaserMetaData).
    when (tile) {
        is AmaliaVideoBarData -> VideoBar(
            modifier = modifier.fillMaxWidth(),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaVideoLiveTileData -> VideoLiveTile(
            modifier = modifier.fillMaxWidth(),
            data = tile,
            onClick = { onLinkClick(tile.link, ItemClickData(id = tile.id, index = index, teaserMetaData = tile.teaserMetaData)) }
        )
        is AmaliaVideoResponsiveData -> VideoResponsiveTile(
            modifier = modifier.fillMaxWidth(),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaVideoSquareData -> VideoSquare(
            modifier = modifier.fillMaxWidth(),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaPodcastShowData -> PodcastShow(
            modifier = modifier, index = index,
            data = tile,
            onLinkClicked = onLinkClick
        )
        is AmaliaVideoPosterData -> VideoPoster(
            modifier = modifier,
            data = tile,

            onClick = { onLinkClick(tile.link, ItemClickData(id = tile.showId, index = index, teaserMetaData = tile.teaserMetaData)) }
        )
    }
}
