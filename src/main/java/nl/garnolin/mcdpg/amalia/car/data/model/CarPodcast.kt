/*
 * Serializable wrapper around a single list of podcast episodes.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode

@Serializable
data class CarPodcast(
    val episodes: List<MyChannelsPodcastEpisode>
)
