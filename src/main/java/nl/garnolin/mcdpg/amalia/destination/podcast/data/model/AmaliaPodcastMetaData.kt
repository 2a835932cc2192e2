package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

/**
 * What a podcast page tells the tracking about itself: its navigation path and title.
 */
data class AmaliaPodcastMetaData(
    val pageNavPath: String,
    val title: String,
)
