/*
 * Describes audio playback for an article. The constructor supplies the title and image, the
 * subtitle is always empty, and shareInfo is built once at construction from shareUrl and title.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * Audio media source for an article.
 */
data class ArticleAudioMediaSource(
    val id: String,
    val key: String,
    override val title: String,
    override val imageUrl: String,
    val shareUrl: String,
    val audioUrl: String
) : AudioAmaliaMediaSource(TYPE), SharableMediaSource, Serializable {

    companion object {
        const val TYPE = "article_audio"
    }

    override val subtitle: String = ""
    override val isMetaDataAvailable: Boolean = true
    override val shareInfo: ShareInfo? = ShareInfo(shareUrl, title)

    /**
     * The key identifies this source, not the id.
     */
    override val uniqueIdentifier: String get() {
        return key
    }
}
