/*
 * Lays out a placeholder version of the video home page: a hero, a ten-item carousel, a banner and
 * a grid skeleton, stacked top to bottom in a column with 16dp gaps. The grid's column count comes
 * from LocalVideoDestinationColumnCount at the call site, so it follows whatever value the
 * surrounding composition provides.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoBannerSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoCarouselSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoGridListSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoHeroSkeleton
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@DevicePreviews
@Composable
fun PreviewHomePageSkeleton() {
    VideoDestinationPreview {
        VideoHomePageSkeleton()
    }
}

@Composable
internal fun VideoHomePageSkeleton(
    modifier: Modifier = Modifier,
) {
    // Read from the composition local so that the skeleton grid matches the column count of the
    // surrounding screen.
    val columnCount = LocalVideoDestinationColumnCount.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        VideoHeroSkeleton()
        // A fixed number of placeholder items that does not depend on any loaded data.
        VideoCarouselSkeleton(
            itemCount = 10,
        )
        VideoBannerSkeleton()
        VideoGridListSkeleton(
            columnCount = columnCount,
        )
    }
}
