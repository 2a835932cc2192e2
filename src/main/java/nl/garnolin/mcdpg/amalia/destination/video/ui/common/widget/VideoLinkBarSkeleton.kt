/*
 * Draws a loading placeholder in the shape of a link bar, built from VideoSkeletonBox blocks. It
 * has a 64dp-wide box on the left, a weighted column with two text-line bars and two small
 * squares, and a 20dp square at the end. The row's intrinsic height lets the left box match the
 * height of the column.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

/**
 * The preview wraps the skeleton in the video destination preview container.
 */
@Composable
fun PreviewVideoLinkBarSkeleton() {
    VideoDestinationPreview {
        VideoLinkBarSkeleton()
    }
}

@Composable
internal fun VideoLinkBarSkeleton(modifier: Modifier = Modifier) {
    // IntrinsicSize.Min gives the row the minimum intrinsic height of its children, so the left
    // box's fillMaxHeight stretches to the height of the text column.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        VideoSkeletonBox(
            modifier = Modifier
                .width(64.dp)
                .fillMaxHeight()
        )

        // weight(1f) gives the column whatever width is left after the 64dp box, the trailing 20dp
        // square and the two 8dp gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.weight(1f)
        ) {
            // The 0.9 and 0.3 fractions of the column width draw one long line and one short line.
            VideoSkeletonBox(
                modifier = Modifier.fillMaxWidth(0.9f)
            )
            VideoSkeletonBox(
                modifier = Modifier.fillMaxWidth(0.3f)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Two 20dp squares sit side by side, 8dp apart, under the text lines.
                VideoSkeletonBox(
                    modifier = Modifier.size(20.dp)
                )
                VideoSkeletonBox(
                    modifier = Modifier.size(20.dp)
                )
            }
        }

        // The row's CenterVertically alignment centres this trailing square against the taller
        // column.
        VideoSkeletonBox(
            modifier = Modifier.size(20.dp)
        )
    }
}
