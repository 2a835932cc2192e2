/*
 * Calls the same shared skeleton preview; nothing here sets landscape dimensions.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.playlist

import androidx.compose.runtime.Composable

@Composable
private fun VideoPlaylistPageSkeletonTabletLandscape() {
    PreviewVideoPlaylistPageSkeleton()
}
