package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory

/**
 * A podcast episode saved to listen later, as the bookmark lists show it; [timestampAdded] is when
 * it was saved (epoch millis).
 */
@Serializable
data class MCDPGPodcastBookmark(
    val mcId: String,
    val title: String,
    val imageUrl: String,
    val duration: Long,
    val publicationTimestamp: Long,
    val season: Int,
    val episode: Int,
    val contentAccessCategory: ContentAccessCategory,
    val timestampAdded: Long,
)
