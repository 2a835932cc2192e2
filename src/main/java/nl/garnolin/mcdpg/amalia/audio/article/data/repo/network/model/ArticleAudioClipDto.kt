/*
 * Holds one article audio clip's identifiers, audio URL, title and duration in milliseconds as
 * serializable data; any field may be null.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.repo.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ArticleAudioClipDto(
  val articleUrn: String?,
  val audioUrl: String?,
  val durationMs: Long?,
  val id: String?,
  val title: String?,
)
