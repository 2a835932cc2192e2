/*
 * Serializable response wrapper holding at most one clip, which may be null.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ArticleAudioDto(
    val clip: ArticleAudioClipDto?,
)
