/*
 * Draws placeholder skeletons for a video grid section in two forms. One is a standalone
 * composable that stacks an optional title bar above its own fixed-column lazy grid. The other is
 * a LazyGridScope extension that adds the same kind of rows to a grid the caller already owns.
 * Both repeat the content slot itemCount times, and a preview renders the standalone form with its
 * defaults.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

@DevicePreviews
@Composable
fun PreviewVideoGridListSectionSkeleton() {
    Preview {
        VideoGridListSectionSkeleton()
    }
}

@Composable
fun VideoGridListSectionSkeleton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues =
        VideoGridListSectionSkeletonDefaults.defaultPadding,
    columnCount: Int = VideoGridListSectionSkeletonDefaults.defaultColumnCount(),
    itemCount: Int = VideoGridListSectionSkeletonDefaults.defaultItemCount(),
    showTitle: Boolean = true,
    content: @Composable () -> Unit = {
        VideoSkeletonBox(modifier = Modifier.fillMaxWidth(0.5f).aspectRatio(0.75f))
    }
) {
    // The title's start and end insets are resolved for the current left-to-right or right-to-left
    // direction, so the bar lines up with the grid's horizontal content padding.
    val layoutDirection = LocalLayoutDirection.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With showTitle false, only the grid is drawn.
        if (showTitle) {
            VideoSkeletonBox(
                modifier =
                    Modifier.fillMaxWidth(0.75f).padding(
                        start =
                            contentPadding.calculateStartPadding(
                                layoutDirection
                            ),
                        end = contentPadding.calculateEndPadding(layoutDirection)
                    )
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index is ignored, so every placeholder is identical; an itemCount of zero leaves
            // the grid empty.
            items(count = itemCount) {
                content()
            }
        }
    }
}

/**
 * Adds its items to the caller's grid, so columnCount should match how that grid's line span is
 * split.
 */
fun LazyGridScope.videoGridListSectionSkeleton(
    columnCount: Int,
    itemCount: Int,
    showTitle: Boolean = true,
    content: @Composable () -> Unit = {
        VideoSkeletonBox(modifier = Modifier.fillMaxWidth().aspectRatio(1f))
    }
) {
    if (showTitle) {
        // The title spans maxLineSpan, so it always fills a whole row of its own.
        item(span = { GridItemSpan(maxLineSpan) }, content = {
            VideoSkeletonBox(modifier = Modifier.fillMaxWidth(0.7f))
        })
    }
    items(
        count = itemCount,
        span = { GridItemSpan(maxLineSpan / columnCount) },
        itemContent = {
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)
            ) {
                content()
            }
        }
    )
}
