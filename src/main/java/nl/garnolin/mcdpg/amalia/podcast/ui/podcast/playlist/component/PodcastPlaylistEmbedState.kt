/*
 * Models everything the playlist embed shows as one immutable value: text, image, error, buffering
 * and position, control flags, play state and the episode list. Every field has a default, so an
 * empty state has no text, a Loading play button, Unknown progress and no episodes.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData

/**
 * State for [PodcastPlaylistEmbed].
 */
public data class PodcastPlaylistEmbedState(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String? = null,
    val description: String = "",
    val errorCode: Int? = null,
    val bufferFraction: Float = 0f,
    val positionMillis: Long = 0L,
    val durationMillis: Long = 0L,
    val isAboutShown: Boolean = false,
    val isSeekEnabled: Boolean = false,
    val isDurationVisible: Boolean = false,
    val isPlaylistLoaded: Boolean = false,
    val progress: AmaliaProgress = AmaliaProgress.Unknown,
    val playState: AmaliaPlayButtonState = AmaliaPlayButtonState.Loading,
    val episodeItems: List<AmaliaPodcastPlaylistItemData> = emptyList(),
) {
    /**
     * Recomputed on each read as the item with the greatest lastModified; null when episodeItems
     * is empty, and on a tie the first such item wins.
     */
    val latestEpisode: AmaliaPodcastPlaylistItemData?
        get() = episodeItems.maxByOrNull { it.lastModified }
}
