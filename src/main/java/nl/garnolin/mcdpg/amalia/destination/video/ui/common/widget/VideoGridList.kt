/*
 * Adds a video grid section, made of an optional header followed by one tile per item, to a lazy
 * vertical grid, plus a preview that hosts the section. Header and tile link clicks both go
 * through one callback, and header clicks carry no item click data. The caller's grid sets the
 * columns, spacing and scroll state, and this code only adds items.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.gridPadding
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.itemMaxSpan
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoHeader
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoGridTile
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@DevicePreviews
@Composable
fun PreviewVideoGridList() {
    VideoDestinationPreview {
        // Adaptive columns fit as many 400dp-minimum columns as the width allows, so a phone shows
        // one column and a wider screen shows two or more.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(400.dp),
            state = rememberLazyGridState(),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            videoGridList(
                data = getPreviewVideoGridListData(),
                onLinkClick = { _, _ -> },
            )
        }
    }
}

/**
 * Must be called inside a LazyGridScope builder, such as the content lambda of LazyVerticalGrid.
 */
fun LazyGridScope.videoGridList(
    data: AmaliaVideoGridListData,
    onLinkClick: (link: AmaliaVideoNavLink, itemClickData: ItemClickData?) -> Unit,
) {
    data.header?.let { header ->
        itemMaxSpan {
            VideoHeader(
                data = header,
                onLinkClick = { link -> onLinkClick(link, null) },
                modifier = Modifier.padding(horizontal = 10.dp),
            )
        }
    }
    // The index is the item's position in data.items, not its grid position, so an optional header
    // does not shift it.
    itemsIndexed(data.items) { index, item ->
        VideoGridTile(
            index = index,
            tile = item,
            onLinkClick = onLinkClick,
            modifier = Modifier.gridPadding(index, 10.dp),
        )
    }
}
