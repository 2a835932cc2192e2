/*
 * Says which episode is selected. Episode pairs the item's data with its
 * AmaliaPodcastPlaylistItemState.State, and None marks that no episode is selected.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemState

internal sealed interface AmaliaPodcastPlaylistSelectedEpisodeState {

    data class Episode(
        val item: AmaliaPodcastPlaylistItemData,
        val state: AmaliaPodcastPlaylistItemState.State
    ) : AmaliaPodcastPlaylistSelectedEpisodeState

    object None : AmaliaPodcastPlaylistSelectedEpisodeState
}
