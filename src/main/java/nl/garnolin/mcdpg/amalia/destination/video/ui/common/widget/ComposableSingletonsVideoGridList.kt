/*
 * Holds a preview lambda that places videoGridList, built from sample grid data, inside a
 * VideoDestinationGrid.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData

internal val videoGridListPreview: @Composable () -> Unit = {
    VideoDestinationGrid {
        // The click handler ignores both of its arguments, so tapping a tile in this preview does
        // nothing.
        videoGridList(getPreviewVideoGridListData()) { _, _ -> }
    }
}
