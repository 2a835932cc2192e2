/*
 * Shows a header, when one is present, above a horizontally scrolling row of video tiles. Every
 * tile is sized by a width fraction derived from the column count supplied through a composition
 * local. The fraction is computed once per composition and handed to each tile, together with its
 * index and the shared click callback.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoListTile

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewVideoCarouselSection() {
    // The preview passes its own sample data, and its click handler ignores both arguments.
    Preview { VideoCarouselSection(it, { _, _ -> }) }
}

@Suppress("MagicNumber")
@Composable
internal fun VideoCarouselSection(
    data: AmaliaVideoCarouselData,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit,
    modifier: Modifier = Modifier
) {
    val columnCount = LocalVideoDestinationColumnCount.current

    // With one item or none, the tile gets a full column share. For example, with 4 columns a lone
    // tile gets 0.25.
    val widthFraction: Float =
        if (data.items.size > 1) {
            calculateWidthFraction(columnCount = columnCount, tiles = data.items.size)
        } else {
            1f / columnCount
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val header = data.header
        if (header != null) {
            // Header links have no item click data, so null is passed as the second argument.
            VideoSectionHeader(header = header, onLinkClicked = { onLinkClick(it, null) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp))
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 10.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            itemsIndexed(data.items) { index, item ->
                VideoListTile(index, widthFraction, item, onLinkClick)
            }
        }
    }
}

/**
 * When tiles outnumber columns, the share shrinks to 85 percent. For example, 3 columns and 5
 * tiles give 0.85 / 3 ≈ 0.283 instead of 0.333, while 3 or fewer tiles give exactly 1/3.
 */
private fun calculateWidthFraction(columnCount: Int, tiles: Int): Float {
    return (if (tiles <= columnCount) 1f else 0.85f) / columnCount
}
