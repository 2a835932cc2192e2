/*
 * Placeholder layout for the production overlay while it loads, shaped like the loaded page. From
 * top to bottom it shows a 16:9 image area, then a padded block with two text lines, a tall bar, a
 * link bar and a grid of placeholder items. The grid takes its column count from a composition
 * local, so the placeholder matches the real grid's columns on each device. The spacing is 16dp
 * between blocks and 8dp between the text lines.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoGridListSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoLinkBarSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@DevicePreviews
@Composable
public fun PreviewProductionOverlaySkeleton() {
    VideoDestinationPreview {
        ProductionOverlaySkeleton()
    }
}

@Composable
public fun ProductionOverlaySkeleton(modifier: Modifier = Modifier) {
    // Read from the composition local, so it follows whatever column count the surrounding
    // destination provides.
    val columnCount = LocalVideoDestinationColumnCount.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The aspect ratio 16 / 9f is about 1.78, so at a width of 360dp the image placeholder is
        // about 202dp tall.
        Box(modifier = Modifier.fillMaxWidth()) {
            VideoSkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
            )
        }
        // weight(1f) gives this inner column the height the outer Column has left after the image.
        // The 10dp horizontal padding indents all the content below the image.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                VideoSkeletonBox(modifier = Modifier.fillMaxWidth())
                // The second line is set to 30% of the width, standing in for a short line under a
                // full-width one.
                VideoSkeletonBox(modifier = Modifier.fillMaxWidth(0.3f))
            }
            VideoSkeletonBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
            )

            VideoLinkBarSkeleton()

            // The padding is zero because this column already adds 10dp at the sides. itemCount is
            // two rows' worth; with 3 columns that gives 6 placeholders.
            VideoGridListSkeleton(
                modifier = Modifier.fillMaxWidth(),
                columnCount = columnCount,
                contentPadding = PaddingValues(
                    vertical = 0.dp,
                    horizontal = 0.dp,
                ),
                itemCount = columnCount * 2,)
        }
    }
}
