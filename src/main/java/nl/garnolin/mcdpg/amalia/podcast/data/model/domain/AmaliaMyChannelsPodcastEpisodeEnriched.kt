/*
 * Immutable value holder pairing episode data and share info with a last-modified time,
 * playthrough fraction and completion flag.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ShareInfo

data class AmaliaMyChannelsPodcastEpisodeEnriched(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val shareInfo: ShareInfo,
    val lastModified: Long,
    val playthroughFraction: Float,
    val isCompleted: Boolean
)
