/*
 * Renders one item of a lazy list with the same type dispatch as the grid tile, but sizes tiles as
 * a share of the list's width instead of filling it. Bar, live, responsive and square tiles take
 * widthFraction of the parent's maximum width. Podcast shows and posters ignore widthFraction and
 * get the modifier as passed. Because the sizing depends on LazyItemScope, this can only be called
 * from inside a lazy list's item content.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.foundation.lazy.LazyItemScope

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveTileData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Composable
internal fun LazyItemScope.VideoListTile(
    index: Int,
    widthFraction: Float,
    tile: AmaliaVideoTileComponent,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // With widthFraction 0.8, a bar in a list 400 dp wide is drawn 320 dp wide. Posters report
    // tile.showId rather than tile.id, and a tile of any other type draws nothing.
    when (tile) {
        is AmaliaVideoBarData -> VideoBar(
            modifier = fillWidthFraction(modifier, widthFraction),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaVideoLiveTileData -> VideoLiveTile(
            modifier = fillWidthFraction(modifier, widthFraction),
            data = tile,
            onClick = { onLinkClick(tile.link, ItemClickData(id = tile.id, index = index, teaserMetaData = tile.teaserMetaData)) }
        )
        is AmaliaVideoResponsiveData -> VideoResponsiveTile(
            modifier = fillWidthFraction(modifier, widthFraction),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaVideoSquareData -> VideoSquare(
            modifier = fillWidthFraction(modifier, widthFraction),
            index = index,
            data = tile,
            onLinkClick = onLinkClick
        )
        is AmaliaPodcastShowData -> PodcastShow(
            index = index, data = tile,
            onLinkClicked = onLinkClick,
            modifier = modifier
        )
        is AmaliaVideoPosterData -> VideoPoster(
            modifier = modifier,
            data = tile,
            onClick = { onLinkClick(tile.link, ItemClickData(id = tile.showId, index = index, teaserMetaData = tile.teaserMetaData)) }
        )
    }
}

/**
 * Needs the LazyItemScope receiver because fillParentMaxWidth measures against the lazy list's own
 * maximum width, not the constraints passed to the item.
 */
private fun LazyItemScope.fillWidthFraction(modifier: Modifier, fraction: Float): Modifier =
    modifier.fillParentMaxWidth(fraction)
