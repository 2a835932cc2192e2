/*
 * Holds a preview composable that places the loadable list section inside the video destination
 * grid. It feeds the section sample list data and ten copies of one sample square item.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.providers.PreviewItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoSquareData

/**
 * The grid passes columnCount into its content lambda and the section is built with that count.
 * The trailing lambda ignores both of its arguments.
 */
internal object VideoLoadableListSectionComposableSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        // The grid's first four parameters keep their defaults; only the content is supplied.
        VideoDestinationGrid { columnCount: Int ->
            videoLoadableListSection(
                columnCount = columnCount,
                data = getPreviewVideoLoadableListData(),
                itemsProvider = PreviewItemsProvider(List(10) { previewVideoSquareData }),
            ) { _, _ ->
            }
        }
    }
}
