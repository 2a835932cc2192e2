/*
 * Toggles playback from a ready view state: a playing player is paused, otherwise play goes
 * through playWithAuthGate, and the matching control click is reported after either action.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel.ViewState

private suspend fun AmaliaPodcastPlaylistEmbedViewModel.onPlayPause(viewState: ViewState.Ready) {
    if (viewState.isPlayerPlaying) {
        currentPlayer?.pause()
        notifyControlClicked(Control.Pause)
    } else {
        playWithAuthGate()
        notifyControlClicked(Control.Play)
    }
}
