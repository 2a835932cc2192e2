/*
 * Holds one fixed sample of the playlist embed state with placeholder values.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

public object MockPodcastPlaylistEmbedState {

    /**
     * Half buffered, at 600000 of 1800000 ms.
     */
    public val default: PodcastPlaylistEmbedState = PodcastPlaylistEmbedState(
        title = "Title",
        subtitle = "Subtitle",
        bufferFraction = 0.5f,
        positionMillis = 10 * 60 * 1000L,
        durationMillis = 30 * 60 * 1000L,
    )
}
