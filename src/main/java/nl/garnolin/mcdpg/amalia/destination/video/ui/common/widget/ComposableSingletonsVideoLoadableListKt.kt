/*
 * Holds a composable lambda that places videoLoadableList inside VideoDestinationGrid, fed by a
 * fixed preview provider of video squares.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.PreviewItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoSquareData

internal object `ComposableSingletons$VideoLoadableListKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        // The first four arguments are left to the grid's defaults. Only the content lambda is
        // supplied.
        VideoDestinationGrid { columnCount ->
            videoLoadableList(
                columnCount = columnCount,
                data = getPreviewVideoLoadableListData(),
                itemsProvider = PreviewItemsProvider(List(10) { previewVideoSquareData }),
                onLinkClick = { _, _ -> },
            )
        }
    }
}
