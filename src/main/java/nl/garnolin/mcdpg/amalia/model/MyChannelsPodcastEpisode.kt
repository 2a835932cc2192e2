/*
 * Pairs an episode's data with its share info; serializable and kept during code shrinking.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MyChannelsPodcastEpisode(
    val podcastEpisode: MyChannelsPodcastEpisodeData,
    val shareInfo: ShareInfo
)
