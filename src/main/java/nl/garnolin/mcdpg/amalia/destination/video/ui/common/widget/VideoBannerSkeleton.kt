/*
 * Draws a full-width, 140 dp tall skeleton box as the loading placeholder for a banner; its
 * preview shows only the empty preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Preview
@Composable
fun PreviewVideoBannerSkeleton() {
    VideoDestinationPreview { }
}

/**
 * A skeleton loading placeholder for a banner.
 */
@Composable
fun VideoBannerSkeleton(modifier: Modifier = Modifier) {
    // A plain rectangle, so the placeholder has square corners.
    val shape = RectangleShape

    VideoSkeletonBox(
        modifier =
            modifier
                .fillMaxWidth()
                .height(140.dp),
        shape = shape,
    )
}
