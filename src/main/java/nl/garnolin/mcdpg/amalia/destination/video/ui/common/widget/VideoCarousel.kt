/*
 * Shows a horizontally scrolling row of video tiles under an optional header. All tiles share one
 * width fraction, derived from the column count in the composition local and the item count.
 * Header link clicks reach onLinkClick with null click data. Tiles get the callback itself through
 * VideoListTile. A preview renders sample data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoCarouselData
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoHeader
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoListTile
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Suppress("MagicNumber")
@Composable
internal fun VideoCarousel(
    data: AmaliaVideoCarouselData,
    onLinkClick: (link: AmaliaVideoNavLink, itemClickData: ItemClickData?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val columns = LocalVideoDestinationColumnCount.current
    // A single item always gets one column's share, for example 1/3 with three columns. More items
    // go through calculateWidthFraction.
    val widthPercentage = if (data.items.size > 1)
        calculateWidthFraction(columns, data.items.size)
    else
        1f / columns

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null header is skipped, so the column then holds only the row.
        data.header?.let { header ->
            VideoHeader(
                data = header,
                onLinkClick = { link -> onLinkClick(link, null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            )
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(horizontal = 10.dp)
        ) {
            // The lambda's data shadows the carousel data here. Every tile gets its index and the
            // same fraction.
            itemsIndexed(data.items) { index, data -> VideoListTile(index, widthPercentage, data, onLinkClick) }
        }
    }
}

private fun calculateWidthFraction(
    columns: Int,
    size: Int
): Float {
    // Items that fit the columns each take a full column share. Overflowing items shrink to 85% of
    // it: 3 columns and 5 items give 0.85/3, about 0.283.
    return (if (size <= columns) 1f else 0.85f) / columns
}

@Preview
@Composable
@Suppress("Unused")
internal fun PreviewVideoCarousel() = VideoDestinationPreview {
    VideoCarousel(
        data = getPreviewVideoCarouselData(),
        onLinkClick = { _, _ -> }
    )
}
