/*
 * Draws a full-width, square-cornered loading placeholder in place of the video hero, plus a
 * preview that shows it inside the shared Preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

@androidx.compose.ui.tooling.preview.Preview
@Composable
internal fun PreviewVideoHeroSkeleton() {
    Preview {
        VideoHeroSkeleton()
    }
}

@Composable
internal fun VideoHeroSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its constraints come before the full width and
    // the fixed 408dp height.
    VideoSkeletonBox(
        modifier = modifier.fillMaxWidth().height(408.dp),
        shape = RectangleShape
    )
}
