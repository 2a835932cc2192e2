package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.runtime.Composable

/**
 * Shared by each content variant so sample data is defined once.
 */
@Composable
fun PreviewVideoPlaylistPageContent() {
    // Every callback is a no-op, so paging and clicks change nothing here.
    VideoPlaylistPageContent(
        contentState = PreviewVideoPlaylistPageContentState,
        loadUpToPage = { /* Preview does nothing */ },
        videoClick = { _, _ -> /* Preview does nothing */ },
        localVideoListener = { /* Preview does nothing */ }
    )
}
