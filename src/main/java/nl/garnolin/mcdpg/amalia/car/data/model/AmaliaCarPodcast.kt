/*
 * Serializable wrapper around a list of podcast episodes for car data.
 */
package nl.garnolin.mcdpg.amalia.car.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode

@Serializable
public data class AmaliaCarPodcast(
    val episodes: List<MyChannelsPodcastEpisode>,
)
