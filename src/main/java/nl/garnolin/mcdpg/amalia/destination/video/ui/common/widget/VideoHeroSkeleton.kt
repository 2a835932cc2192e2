/*
 * Draws a square-cornered skeleton box that fills the width at a height of 408 dp, as a
 * placeholder for a hero banner, plus a preview of it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Composable
public fun VideoHeroSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a size it sets takes precedence over the width and
    // height added after it.
    VideoSkeletonBox(
        modifier =
            modifier
                .fillMaxWidth()
                .height(408.dp),
        shape = RectangleShape,
    )
}

@Composable
public fun PreviewVideoHeroSkeleton() {
    VideoDestinationPreview {
        VideoHeroSkeleton()
    }
}
