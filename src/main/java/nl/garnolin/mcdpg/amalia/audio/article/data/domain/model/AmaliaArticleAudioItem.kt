/*
 * Describes one article audio clip by its title, audio URL and duration.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data.domain.model

data class AmaliaArticleAudioItem(
    val title: String,
    val audioUrl: String,
    val duration: Long,
)
