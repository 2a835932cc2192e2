/*
 * Pairs a show slug and a playlist slug as one value with data-class equality.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

public data class PodcastPlaylistSlug(
    val showSlug: String,
    val playlistSlug: String,
)
