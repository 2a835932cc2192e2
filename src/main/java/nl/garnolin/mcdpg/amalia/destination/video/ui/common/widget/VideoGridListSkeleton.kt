/*
 * Draws a loading placeholder for a video grid: an optional title bar above a lazy grid with a
 * fixed number of columns, holding itemCount copies of a placeholder tile. The one contentPadding
 * value feeds both parts, so the title's horizontal inset matches the grid's content edges.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Composable
public fun VideoGridListSkeleton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = VideoGridListSkeletonDefaults.defaultPadding,
    columnCount: Int = VideoGridListSkeletonDefaults.defaultColumnCount(),
    itemCount: Int = VideoGridListSkeletonDefaults.defaultItemCount(),
    showTitle: Boolean = true,
    content: @Composable () -> Unit = { VideoSquareSkeleton() },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTitle) {
            // Only the horizontal part of contentPadding is used here. It is resolved for the
            // current layout direction, so start and end swap in right-to-left layouts. Because
            // fillMaxWidth(0.75f) comes first, the padding is taken inside that 75% width.
            VideoSkeletonBox(
                modifier =
                    Modifier
                        .fillMaxWidth(0.75f)
                        .padding(
                            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                        ),
            )
        }

        // The grid gets the full contentPadding, top and bottom included. Rows are spaced 10 dp
        // apart and columns 8 dp apart.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // With itemCount 0 the grid is empty but the title still shows. The content lambda
            // gets no index, so every cell draws the same tile.
            items(itemCount) {
                content()
            }
        }
    }
}

/**
 * Renders the skeleton with all default arguments inside the video preview wrapper.
 */
@DevicePreviews
@Composable
public fun PreviewVideoGridListSkeleton() {
    VideoDestinationPreview {
        VideoGridListSkeleton()
    }
}
