/*
 * Calls VideoPlaylistPageSkeleton with no arguments, so unlike the content preview it supplies no
 * state or callbacks.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.runtime.Composable

@Composable
fun PreviewVideoPlaylistPageSkeleton() {
    VideoPlaylistPageSkeleton()
}
