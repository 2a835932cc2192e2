/*
 * Immutable value with generated equals, hashCode and copy over all four String fields.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home

data class AmaliaPodcastDestinationAlbum(
    val id: String,
    val name: String,
    val episodeCountText: String,
    val imageUrl: String,
)
