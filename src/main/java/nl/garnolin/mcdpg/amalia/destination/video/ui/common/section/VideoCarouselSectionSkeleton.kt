/*
 * Draws a loading placeholder for a carousel section: a heading bar stacked above one row of
 * repeated card placeholders, spaced 8dp apart both vertically and horizontally. The preview
 * function renders it inside Preview using only the default arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

@Composable
fun PreviewVideoCarouselSectionSkeleton() {
    Preview {
        VideoCarouselSectionSkeleton()
    }
}

/**
 * The content slot is called itemCount times, so callers can swap the default 4:3 card for any
 * placeholder while keeping the row layout; an itemCount of zero or less leaves the row empty.
 */
@Composable
internal fun VideoCarouselSectionSkeleton(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
    content: @Composable () -> Unit = {
        VideoCardSkeleton(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .aspectRatio(4f / 3f),
        )
    }
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The bar takes 75% of the column width, and because padding follows fillMaxWidth the 10dp
        // side padding falls inside that width rather than adding to it.
        VideoSkeletonBox(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .padding(horizontal = 10.dp)
                .height(20.dp)
        )
        // Only a start padding is set, so the first card lines up with the heading's 10dp inset
        // and the row's end edge gets no padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(itemCount) {
                content()
            }
        }
    }
}
