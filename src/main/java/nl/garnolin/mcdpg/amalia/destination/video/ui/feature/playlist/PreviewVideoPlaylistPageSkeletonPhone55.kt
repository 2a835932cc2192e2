/*
 * Private composable that only calls the shared skeleton preview, passing nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.runtime.Composable

@Composable
private fun VideoPlaylistPageSkeletonPhone() {
    PreviewVideoPlaylistPageSkeleton()
}
