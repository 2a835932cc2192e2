package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.overlay

/**
 * The description of a series or episode shown over the page.
 */
data class PodcastInfo(
    val title: String,
    val description: String,
    val imageUrl: String,
)
