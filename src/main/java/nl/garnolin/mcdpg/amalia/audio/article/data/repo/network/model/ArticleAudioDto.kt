/*
 * Wraps one audio clip, which may be null, in a serializable outer object.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.repo.network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ArticleAudioDto(
  val clip: ArticleAudioClipDto?,
)
