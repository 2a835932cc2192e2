/*
 * Retries according to the error's type: a playlist error refetches the selected slug, and a
 * player error replays the selected episode or starts first-time play.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel.ViewState

internal fun AmaliaPodcastPlaylistEmbedViewModel.onErrorRetryPressed(
    errorState: ViewState.Error,
) {
    when (errorState.type) {
        // Nothing is fetched when no slug is selected.
        ViewState.Error.Type.Playlist -> selectedPlaylistSlug?.also(::fetchPlaylist)
        ViewState.Error.Type.Player -> {
            when (val state = selectedEpisode) {
                is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> playEpisode(state.item)
                AmaliaPodcastPlaylistSelectedEpisodeState.None -> onFirstTimePlay()
            }
        }
        else -> Unit
    }
}
