/*
 * Lays out the playlist page skeleton as a non-scrolling grid whose column count follows the
 * surrounding video destination, with a device preview that shows it inside the video destination
 * preview wrapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.common.compose.preview.DevicePreviews
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview

@DevicePreviews
@Composable
public fun PreviewVideoPlaylistPageSkeleton() {
    VideoDestinationPreview {
        VideoPlaylistPageSkeleton()
    }
}

@Composable
public fun VideoPlaylistPageSkeleton(modifier: Modifier = Modifier) {
    // The column count is read from a composition local, so the grid uses whatever count the
    // enclosing scope provides.
    val columnCount = LocalVideoDestinationColumnCount.current
    // With user scrolling turned off, the grid stays where it starts.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false
    ) {
        items(10) {
        }
    }
}
