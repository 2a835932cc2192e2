package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

/**
 * Skeleton placeholder for a square video tile.
 *
 * Displays a 16:9 box followed by a narrower box at 75% of the width.
 *
 * @param modifier [Modifier] to be applied to the skeleton container.
 */
@Composable
fun VideoSquareSkeleton(modifier: Modifier = Modifier) {
    // Starting from an empty Modifier leaves the caller's modifier in effect unchanged.
    Column(
        modifier = Modifier.then(
            modifier
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first box spans the full width at 16:9, standing in for the thumbnail.
        VideoSkeletonBox(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
        )
        // The second box covers three quarters of the width, standing in for a title line under
        // the thumbnail.
        VideoSkeletonBox(
            modifier = Modifier
                .fillMaxWidth(0.75f)
        )
    }
}

/**
 * Wrapped in the destination preview so the skeleton renders with that preview's surroundings.
 */
@Composable
fun PreviewVideoSquareSkeleton() {
    VideoDestinationPreview {
        VideoSquareSkeleton()
    }
}
