/*
 * Renders the same responsive data as either a bar or a square tile, depending on the device size
 * read from a composition local. It first converts the data into the shape the chosen tile
 * expects. The index and click callback pass through unchanged, so the caller's handler works the
 * same way for either layout.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.ui.tooling.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoResponseTileData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.common.compose.device.LocalAmaliaDeviceSize
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Preview
@Composable
fun PreviewVideoResponsiveTile() {
    // Which layout this preview shows depends on the LocalAmaliaDeviceSize value in effect inside
    // the preview wrapper.
    VideoDestinationPreview {
        VideoResponsiveTile(
            index = 0,
            data = previewVideoResponseTileData,
            onLinkClick = { _, _ -> }
        )
    }
}

@Composable
internal fun VideoResponsiveTile(
    index: Int,
    data: AmaliaVideoResponsiveData,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only Small selects the bar, and every other size, present or future, falls to the square.
    // Reading the local means a change in device size recomposes this tile and swaps the layout.
    when (LocalAmaliaDeviceSize.current) {
        AmaliaDeviceSize.Small -> VideoBar(
            index = index,
            data = data.toVideoBarData(),
            onLinkClick = onLinkClick,
            modifier = modifier
        )

        else -> VideoSquare(
            index = index,
            data = data.toVideoSquareData(),
            onLinkClick = onLinkClick,
            modifier = modifier
        )
    }
}
