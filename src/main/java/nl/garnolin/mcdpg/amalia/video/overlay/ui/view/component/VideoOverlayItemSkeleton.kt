/*
 * Draws placeholder skeleton layouts for video overlay list items, either as a column led by a
 * wide thumbnail or as a compact row. VideoOverlayItemSkeleton reads the feature set from the
 * composition local and picks one of the two forms. The two preview functions call each form
 * directly, so they skip that choice. Both forms are built only from VideoOverlaySkeletonBox
 * blocks, and modifiers set their sizes.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.local.LocalVideoOverlayFeatures

@PreviewLightDark
@Composable
fun PreviewVideoOverlaySmallItemSkeleton() {
    VideoOverlaySmallItemSkeleton()
}

@PreviewLightDark
@Composable
fun PreviewVideoOverlayLargeItemSkeleton() {
    VideoOverlayLargeItemSkeleton()
}

@Composable
fun VideoOverlayItemSkeleton(modifier: Modifier = Modifier) {
    val features = LocalVideoOverlayFeatures.current
    // Only the LargeThumbnails feature selects the column form. An empty feature set, or one
    // without that flag, gives the small row form.
    if (features.contains(MCDPGVideoOverlayFeature.LargeThumbnails)) {
        VideoOverlayLargeItemSkeleton(modifier = modifier)
    } else {
        VideoOverlaySmallItemSkeleton(modifier = modifier)
    }
}

@Composable
private fun VideoOverlayLargeItemSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VideoOverlaySkeletonBox(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
        )
        // The two bars below take 75% and 40% of the column width. Padding applied after
        // fillMaxWidth insets within that width instead of adding to it.
        VideoOverlaySkeletonBox(
            modifier =
                Modifier
                    .fillMaxWidth(.75f)
                    .padding(top = 5.dp)
                    .padding(horizontal = 10.dp),
        )
        VideoOverlaySkeletonBox(
            modifier =
                Modifier
                    .fillMaxWidth(.4f)
                    .padding(top = 5.dp, bottom = 20.dp)
                    .padding(horizontal = 10.dp),
        )
    }
}

@Composable
private fun VideoOverlaySmallItemSkeleton(modifier: Modifier = Modifier) {
    // The row is fixed at 80dp, and 5dp of vertical padding leaves 70dp, which is exactly the
    // thumbnail's height.
    Row(
        modifier =
            modifier
                .height(80.dp)
                .fillMaxWidth()
                .padding(vertical = 5.dp, horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VideoOverlaySkeletonBox(modifier = Modifier.size(width = 128.dp, height = 70.dp))
        // weight(1f) gives this column the width left after the 128dp thumbnail and the 10dp gap.
        // Its fillMaxWidth boxes fill that remainder, not the whole row.
        Column(
            modifier =
                Modifier
                    .weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            VideoOverlaySkeletonBox(modifier = Modifier.fillMaxWidth())
            VideoOverlaySkeletonBox(modifier = Modifier.fillMaxWidth(.75f))
        }
    }
}
