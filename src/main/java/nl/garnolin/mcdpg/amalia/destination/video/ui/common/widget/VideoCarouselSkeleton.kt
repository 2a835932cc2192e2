/*
 * Draws a loading placeholder laid out like the carousel: a bar for the header, then a row that
 * repeats the caller's content itemCount times. The row is a plain Row rather than a LazyRow, so
 * every copy is composed and nothing scrolls.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoSquareSkeleton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@Suppress("MagicNumber")
@Composable
internal fun VideoCarouselSkeleton(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
    content: @Composable () -> Unit = {}
) {
    // Same 8.dp vertical spacing and Start alignment as VideoCarousel.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        VideoSkeletonBox(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(horizontal = 10.dp)
                .height(20.dp)
        )

        // Items
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With the default empty content the row draws nothing. An itemCount of zero or less
            // also repeats zero times.
            repeat(itemCount) {
                content()
            }
        }
    }
}

@Preview
@Composable
@Suppress("Unused")
internal fun PreviewVideoCarouselSkeleton() = VideoDestinationPreview {
    // The preview repeats a square skeleton three times, the default count.
    VideoCarouselSkeleton { VideoSquareSkeleton(Modifier.fillMaxWidth(0.5f)) }
}
