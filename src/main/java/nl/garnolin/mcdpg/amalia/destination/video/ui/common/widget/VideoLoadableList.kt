/*
 * Adds video content to a lazy grid: an optional header built from the list data, then one tile
 * for each component that the items provider supplies. Each tile's width comes from dividing the
 * grid's line span by the requested column count. Link clicks from the header and from the tiles
 * all go to one callback, and header clicks carry no click data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.collectAsItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLoadableListData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.itemsIndexed
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.gridPadding
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.itemMaxSpan
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoHeader
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoGridTile
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Preview(showBackground = true)
@Composable
fun PreviewVideoLoadableList() {
    VideoDestinationPreview {
        val data = getPreviewVideoLoadableListData()
        // collectAsItemsProvider turns the data's item flow into the ItemsProvider that
        // videoLoadableList reads its tiles from.
        val itemsProvider = data.itemFlow.collectAsItemsProvider()
        // A single fixed column matches columnCount = 1 below, so each tile spans the whole line.
        LazyVerticalGrid(columns = GridCells.Fixed(1)) {
            videoLoadableList(
                columnCount = 1,
                data = data,
                itemsProvider = itemsProvider,
                onLinkClick = { _, _ -> }
            )
        }
    }
}

/**
 * Adds an optional header and a list of video tiles to the grid.
 */
fun LazyGridScope.videoLoadableList(
    columnCount: Int,
    data: AmaliaVideoLoadableListData,
    itemsProvider: ItemsProvider<AmaliaVideoTileComponent>,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit
) {
    // When header is null nothing is added here, and the grid goes straight to the tiles. The
    // header's link clicks pass null as ItemClickData.
    data.header?.let {
        itemMaxSpan {
            VideoHeader(
                data = it,
                onLinkClick = { link -> onLinkClick(link, null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            )
        }
    }

    // Each tile spans maxLineSpan / columnCount using integer division: with a line span of 6 and
    // columnCount 3, a tile takes 2 cells, so three tiles share a line. columnCount must be above
    // zero, since zero would divide by zero.
    itemsIndexed(
        itemsProvider = itemsProvider,
        span = { _, _ ->
            GridItemSpan(maxLineSpan / columnCount)
        },
    ) { index, component ->
        if (component != null) {
            // The padding is computed from the tile's index in the provider, which does not count
            // the header item. A null component still takes a grid item with its span but draws
            // nothing.
            val modifier = Modifier.gridPadding(index, 10.dp)
            VideoGridTile(
                index = index,
                tile = component,
                onLinkClick = onLinkClick,
                modifier = modifier
            )
        }
    }
}
