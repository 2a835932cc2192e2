/*
 * Bundles featured podcast episodes and podcast shows into one object, which kotlinx.serialization
 * encodes and decodes together.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastShow

@Serializable
data class CarHome(
    val featuredPodcastEpisodes: List<MyChannelsPodcastEpisode>,
    val podcastShows: List<MyChannelsPodcastShow>
)
