/*
 * Shows a skeleton box with the same 136 by 200 dp footprint as VideoPoster, plus a preview that
 * renders it on a surface.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.material3.Surface
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Preview
@Composable
fun PreviewVideoPosterSkeleton() {
    VideoDestinationPreview {
        Surface {
            VideoPosterSkeleton()
        }
    }
}

@Composable
internal fun VideoPosterSkeleton() {
    // This uses width and height rather than the poster's required sizes, so tighter parent
    // constraints can shrink the skeleton where they could not shrink the poster.
    VideoSkeletonBox(
        modifier = Modifier
            .width(136.dp)
            .height(200.dp)
    )
}
