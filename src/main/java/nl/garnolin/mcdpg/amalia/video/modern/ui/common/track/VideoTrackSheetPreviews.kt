package nl.garnolin.mcdpg.amalia.video.modern.ui.common.track

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoTrackItem

// Sheet content filled with ten sample track items.
private val videoTrackSheetContentPreview: @Composable () -> Unit = {
    VideoTrackSheetContent(
        title = "Quality",
        items = List(10) { previewVideoTrackItem },
    )
}
