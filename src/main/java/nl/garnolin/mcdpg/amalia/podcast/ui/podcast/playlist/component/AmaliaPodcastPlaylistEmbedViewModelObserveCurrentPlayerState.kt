/*
 * Forwards each state the player's flow emits to onPlayerStateChange, suspending the caller until
 * collection ends or is cancelled.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer

private suspend fun AmaliaPodcastPlaylistEmbedViewModel.observeCurrentPlayerState(
    player: AmaliaAudioPlayer
) {
    player.stateFlow.collect { state -> onPlayerStateChange(state) }
}
