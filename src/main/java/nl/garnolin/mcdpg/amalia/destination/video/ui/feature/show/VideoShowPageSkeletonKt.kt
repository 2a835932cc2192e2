/*
 * Draws a loading placeholder for the show page: a hero skeleton above a non-scrolling grid of
 * square skeleton tiles, centred horizontally. The grid's size comes from
 * LocalVideoDestinationColumnCount, so the placeholder follows the column layout of its
 * surrounding video destination. A device preview renders it inside VideoDestinationPreview.
 */
@file:JvmName("VideoShowPageSkeletonKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoHeroSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@DevicePreviews
@Composable
public fun PreviewVideoShowPageSkeleton() = VideoDestinationPreview {
    VideoShowPageSkeleton()
}

@Composable
public fun VideoShowPageSkeleton(
    modifier: Modifier = Modifier,
) {
    // The column count sets the number of tiles as four full rows. With 3 columns the grid shows
    // 12 tiles, and a count of 0 leaves only the hero.
    val columnCount = LocalVideoDestinationColumnCount.current
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VideoHeroSkeleton()
        VideoDestinationGrid(
            contentPadding = PaddingValues(10.dp),
            userScrollEnabled = false,
        ) {
            // Four rows of placeholder items
            items(columnCount * 4) {
                VideoSquareSkeleton(
                    modifier = Modifier.padding(4.dp),
                )
            }
        }
    }
}
