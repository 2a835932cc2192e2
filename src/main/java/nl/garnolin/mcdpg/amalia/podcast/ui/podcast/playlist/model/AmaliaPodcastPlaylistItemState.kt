/*
 * Pairs one playlist entry's data with its current playback state, one of four.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model

public data class AmaliaPodcastPlaylistItemState(val data: AmaliaPodcastPlaylistItemData, val state: State) {
    public enum class State {
        Playing, Paused, Loading, Stopped
    }
}
