/*
 * Queue entries are a sealed set of item kinds that share a string id. Article audio takes its id
 * from the metadata's publication id, so two entries of one publication have the same id.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.model

import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata

/**
 * An item waiting in the audio queue, known by [id].
 */
sealed interface AmaliaAudioQueueItem {
    val id: String

    /**
     * The audio of an article, queued by its publication.
     */
    data class ArticleAudio(val metadata: MCDPGArticleAudioMetadata) : AmaliaAudioQueueItem {
        override val id: String get() = metadata.publicationId
    }
}
