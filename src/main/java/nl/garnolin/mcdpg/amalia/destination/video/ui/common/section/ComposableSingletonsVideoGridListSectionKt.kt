/*
 * Keeps one composable lambda that draws a VideoDestinationGrid and fills it with preview items
 * from videoGridListSection.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.VideoDestinationGrid
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData

object ComposableSingletonsVideoGridListSectionKt {

    internal val lambda_1: @Composable () -> Unit = {
        VideoDestinationGrid { _ ->
            // Item clicks are ignored in this preview
            videoGridListSection(getPreviewVideoGridListData()) { _, _ -> }
        }
    }

}
