package nl.garnolin.mcdpg.amalia.podcast.data.model.domain

import nl.garnolin.mcdpg.amalia.model.Image

/**
 * A podcast playlist with its episodes enriched with listening history.
 */
data class AmaliaPodcastPlaylist(
    val episodes: List<AmaliaMyChannelsPodcastEpisodeEnriched>,
    val title: String,
    val image: Image,
    val numberOfClips: Int,
    val description: String,
)
