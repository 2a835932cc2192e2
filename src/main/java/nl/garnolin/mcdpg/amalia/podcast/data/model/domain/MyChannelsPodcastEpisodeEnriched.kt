/*
 * Groups podcast episode data with its share info, last-modified value, playthrough fraction and
 * completion flag.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ShareInfo

internal data class MyChannelsPodcastEpisodeEnriched(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val shareInfo: ShareInfo,
    val lastModified: Long,
    val playthroughFraction: Float,
    val isCompleted: Boolean
)
