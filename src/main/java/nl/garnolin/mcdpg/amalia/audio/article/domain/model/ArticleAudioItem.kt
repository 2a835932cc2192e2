/*
 * Immutable value describing one article audio track, with duration in milliseconds.
 */
package nl.garnolin.mcdpg.amalia.audio.article.domain.model

data class ArticleAudioItem(
    val id: String,
    val title: String,
    val audioUrl: String,
    val durationMs: Long,
)
