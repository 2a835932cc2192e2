package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.data

import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode

/**
 * A podcast the user has started, with its episode when the lookup succeeded (else null).
 */
internal data class ContinueListeningItem(
    val historyItem: HistoryItemInProgress,
    val episode: MyChannelsPodcastEpisode?,
)
