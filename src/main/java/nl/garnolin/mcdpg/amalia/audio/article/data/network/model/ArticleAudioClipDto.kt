/*
 * Serializable article audio clip; every field is nullable, so a response may omit any of them.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ArticleAudioClipDto(
    val articleUrn: String?,
    val audioUrl: String?,
    val durationMs: Long?,
    val id: String?,
    val title: String?,
)
