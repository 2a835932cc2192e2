/*
 * Emits a video grid list into a lazy grid: an optional header item, then one tile per entry of
 * data.items. Header and tile link clicks both go to the one onLinkClick callback.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.gridPadding
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.itemMaxSpan
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoGridTile
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewVideoGridListSection() {
    // Renders a VideoGridListSection composable with sample data inside the Preview wrapper, for
    // the IDE preview only.
    Preview { VideoGridListSection(data = videoGridListSampleData) }
}

internal fun LazyGridScope.videoGridListSection(
    data: AmaliaVideoGridListData,
    onLinkClick: (link: AmaliaVideoNavLink, tracking: ItemClickData?) -> Unit
) {
    val header = data.header
    // With no header, only the tiles are emitted and the grid starts directly with item index 0.
    if (header != null) {
        itemMaxSpan {
            VideoSectionHeader(
                header = header,
                onLinkClick = { onLinkClick(it, null) },
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 16.dp)
            )
        }
    }
    // The index counts only data.items, so the header does not shift it, and the same index drives
    // both the tile and its position-based padding.
    itemsIndexed(data.items) { index, item ->
        VideoGridTile(
            index = index,
            item = item,
            onLinkClick = onLinkClick,
            modifier = Modifier.gridPadding(index, 10.dp)
        )
    }
}
