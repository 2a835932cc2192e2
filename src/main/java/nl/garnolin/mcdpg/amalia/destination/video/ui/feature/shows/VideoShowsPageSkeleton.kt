/*
 * Draws a placeholder layout for the shows page, with a device preview that renders it inside
 * VideoDestinationPreview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.shows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoCarouselSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@DevicePreviews
@Composable
internal fun PreviewVideoShowsPageSkeleton() {
    VideoDestinationPreview {
        VideoShowsPageSkeleton()
    }
}

@Composable
internal fun VideoShowsPageSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier.padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Five carousel skeletons of ten items each are stacked 16 dp apart under a 10 dp top
        // inset; that padding is added after whatever the caller's modifier already holds.
        repeat(5) { VideoCarouselSkeleton(itemCount = 10) }
    }
}
