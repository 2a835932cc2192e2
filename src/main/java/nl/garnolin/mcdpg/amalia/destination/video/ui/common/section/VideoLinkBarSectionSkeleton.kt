/*
 * Lays out a loading placeholder for the video link bar out of VideoSkeletonBox shapes, plus a
 * preview that wraps it in the Preview helper. A row holds a full-height box on the left, a column
 * of two bars above two small squares, and a trailing small square.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.skeleton.VideoSkeletonBox
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview

@Composable
@Preview
public fun PreviewVideoLinkBarSectionSkeleton() {
  Preview {
    VideoLinkBarSectionSkeleton()
  }
}

/**
 * Skeleton loading view for [VideoLinkBarSection].
 */
@Composable
public fun VideoLinkBarSectionSkeleton(modifier: Modifier = Modifier) {
  // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights, mainly
  // the column's. Without it the fillMaxHeight box below could stretch to all the height it is
  // offered.
  Row(
    modifier = modifier.height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // This box is 64dp wide and exactly as tall as the row, so it matches the height of the text
    // column.
    VideoSkeletonBox(Modifier.width(64.dp).fillMaxHeight())
    // weight(1f) gives the column all the width left after the 64dp box, the trailing 20dp square
    // and the two 8dp gaps.
    Column(
      Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // These are two bars of 90% and 30% of the column width.
      VideoSkeletonBox(Modifier.fillMaxWidth(.9f))
      VideoSkeletonBox(Modifier.fillMaxWidth(.3f))
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        VideoSkeletonBox(Modifier.size(20.dp))
        VideoSkeletonBox(Modifier.size(20.dp))
      }
    }
    // The trailing square is vertically centred by the row's CenterVertically alignment.
    VideoSkeletonBox(Modifier.size(20.dp))
  }
}
