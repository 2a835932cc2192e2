package nl.garnolin.mcdpg.amalia.media.data.playback.db.entity

import kotlinx.serialization.Serializable

/**
 * A played media item in the playback history.
 *
 * @property key History key from [nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider].
 * @property sourceType e.g. "podcast", "radio", "article_audio", "video".
 * @property lastModified Epoch millis of the last play or progress update.
 */
@Serializable
public data class HistoryEntity(
    val key: String,
    val mediaId: String,
    val sourceType: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val lastModified: Long,
    val isPremium: Boolean,
)
