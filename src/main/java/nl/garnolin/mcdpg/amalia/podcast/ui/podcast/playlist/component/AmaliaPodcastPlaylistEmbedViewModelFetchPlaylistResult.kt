/*
 * Loads a playlist through the view model's repository, passing the selected slug's show and then
 * its playlist part, and returns the repository's result unchanged.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.podcast.data.model.domain.AmaliaPodcastPlaylist
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel.PlaylistSlug
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

private suspend fun AmaliaPodcastPlaylistEmbedViewModel.fetchPlaylistResult(
    selectedSlug: PlaylistSlug,
): AmaliaResult<AmaliaPodcastPlaylist> = playlistRepository.getPlaylist(
    selectedSlug.show,
    selectedSlug.playlist
)
