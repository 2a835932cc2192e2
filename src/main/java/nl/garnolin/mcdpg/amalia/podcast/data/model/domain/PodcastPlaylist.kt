/*
 * Holds a podcast playlist: its enriched episodes plus a title, an image, a clip count and a
 * description.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import nl.garnolin.mcdpg.amalia.model.Image

internal data class PodcastPlaylist(
    val episodes: List<MyChannelsPodcastEpisodeEnriched>,
    val title: String,
    val image: Image,
    val numberOfClips: Int,
    val description: String
)
