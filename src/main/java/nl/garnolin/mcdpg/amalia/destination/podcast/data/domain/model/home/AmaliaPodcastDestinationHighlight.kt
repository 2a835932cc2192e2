/*
 * Immutable value whose generated equality compares id, name, description and imageUrl together.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home

data class AmaliaPodcastDestinationHighlight(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
)
