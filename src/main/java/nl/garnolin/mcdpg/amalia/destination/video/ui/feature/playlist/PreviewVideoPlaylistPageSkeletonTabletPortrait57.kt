/*
 * Private wrapper around the shared skeleton preview; nothing here sets portrait sizing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.runtime.Composable

@Composable
private fun VideoPlaylistPageSkeletonTabletPortrait() {
    PreviewVideoPlaylistPageSkeleton()
}
