/*
 * Maps an audio player state onto the playlist view. It finds the episode whose mcId matches the
 * state's mediaId, forwards any progress, and then sets that episode's selected state from the
 * playback state. End states clear only a matching selection, and a content error replaces the
 * view state with a player error.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrNull
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel.ViewState
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState

private fun AmaliaPodcastPlaylistEmbedViewModel.applyPlayerState(
    state: AmaliaAudioPlayerState,
    viewState: ViewState.Ready,
) {
    // States for media outside this playlist are dropped here, so their progress and errors never
    // reach the view.
    val item = viewState.episodeItems.find { it.data.mcId == state.mediaId } ?: return
    val playbackState = state.playbackState
    // Progress is handled before the playback state is applied, for every state that carries
    // progress.
    state.getProgressOrNull()?.let(::handlePlayerProgressUpdate)
    when (playbackState) {
        is AmaliaAudioPlayerPlaybackState.Content.Paused ->
            setSelectedEpisodeState(item, AmaliaPodcastPlaylistItemState.State.Paused)

        is AmaliaAudioPlayerPlaybackState.Content.Playing ->
            setSelectedEpisodeState(item, AmaliaPodcastPlaylistItemState.State.Playing)

        is AmaliaAudioPlayerPlaybackState.Content.Buffering,
        is AmaliaAudioPlayerPlaybackState.Content.Seeking ->
            setSelectedEpisodeState(item, AmaliaPodcastPlaylistItemState.State.Loading)

        is AmaliaAudioPlayerPlaybackState.Inactive.Released,
        is AmaliaAudioPlayerPlaybackState.Inactive.Stopped,
        is AmaliaAudioPlayerPlaybackState.Content.Completed -> {
            // The selection is cleared only when the released, stopped or completed media is the
            // selected episode, so an end event for another episode leaves the selection alone.
            if (state.mediaId == when (val selectedState = selectedEpisode) {
                    is AmaliaPodcastPlaylistSelectedEpisodeState.Episode -> selectedState.item.mcId
                    AmaliaPodcastPlaylistSelectedEpisodeState.None -> null
                }
            ) {
                setSelectedEpisode(AmaliaPodcastPlaylistSelectedEpisodeState.None)
            }
        }

        is AmaliaAudioPlayerPlaybackState.Content.Error ->
            mutableViewState.value = ViewState.Error(
                playbackState.exception.errorCode.toString(),
                ViewState.Error.Type.Player
            )

        else -> Unit
    }
}

private fun AmaliaPodcastPlaylistEmbedViewModel.setSelectedEpisodeState(
    item: AmaliaPodcastPlaylistItemState,
    state: AmaliaPodcastPlaylistItemState.State
) {
    // Each call replaces the whole selected-episode value, pairing the item's data with the new
    // state.
    setSelectedEpisode(
        AmaliaPodcastPlaylistSelectedEpisodeState.Episode(
            item.data,
            state
        )
    )
}
