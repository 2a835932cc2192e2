/*
 * Draws the placeholder shown while a tag page loads. It is a fixed-column grid that takes its
 * width from the destination's column count. A full-width bar heads the grid, followed by four
 * rows of square placeholder tiles. A preview function shows the skeleton inside the video
 * destination preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.tag

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.itemMaxSpan
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Composable
internal fun VideoTagPageSkeleton(modifier: Modifier = Modifier) {
    val columnCount = LocalVideoDestinationColumnCount.current
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A 24 dp high bar that stretches across the grid's width, placed ahead of the tiles.
        itemMaxSpan { VideoSkeletonBox(Modifier.fillMaxWidth().height(24.dp)) }
        // Each tile takes one cell, so columnCount * 4 fills exactly four rows. For example, 3
        // columns give 12 tiles.
        items(columnCount * 4) {
            VideoSquareSkeleton()
        }
    }
}

@Composable
fun PreviewTagPageSkeletonContent() {
    VideoDestinationPreview {
        VideoTagPageSkeleton()
    }
}
