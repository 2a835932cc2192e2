/*
 * Holds one playlist entry's display texts, timestamp, completion and premium flags, and how far
 * it was played.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model

public data class AmaliaPodcastPlaylistItemData(
    val index: Int,
    val mcId: String,
    val title: String,
    val lengthText: String,
    val dateText: String,
    val lastModified: Long,
    val isCompleted: Boolean,
    val playthroughFraction: Float,
    val isPremium: Boolean
)
