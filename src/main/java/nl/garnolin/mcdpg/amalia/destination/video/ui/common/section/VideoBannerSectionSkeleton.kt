/*
 * Draws a full-width, fixed-height skeleton box in the shape of the video banner section, plus a
 * preview that shows it inset by 16dp padding.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

@Suppress("MagicNumber")
@Composable
fun PreviewVideoBannerSectionSkeleton() {
    Preview {
        VideoBannerSectionSkeleton(modifier = Modifier.padding(16.dp))
    }
}

@Composable
internal fun VideoBannerSectionSkeleton(modifier: Modifier = Modifier) {
    // The height is fixed at 140dp instead of following an image. The rectangular shape matches
    // the banner image, which is drawn without clipping.
    VideoSkeletonBox(
        modifier
            .fillMaxWidth()
            .height(140.dp),
        RectangleShape,
    )
}
