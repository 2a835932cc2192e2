package nl.garnolin.mcdpg.amalia.audio.article.ui.view

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata

/**
 * Entry point for displaying an article audio embed in Jetpack Compose.
 *
 * The look-and-feel is driven by {@link AmaliaAudioArticleUiSettings}
 * so it can be themed by the host app.
 *
 * @param metadata metadata required by the article audio
 */
@Composable
fun MCDPGArticleAudioEmbed(
    metadata: MCDPGArticleAudioMetadata
) {
    // Theme and dependency setup happen in the root composable.
    ArticleAudioEmbedRoot(metadata)
}

/**
 * Same as {@link MCDPGArticleAudioEmbed} but takes the metadata fields separately.
 *
 * @param publicationId unique id given to identify a publication
 * @param title The title of the article
 * @param imageUrl The url to the article image.
 * @param shareUrl The url to share the article
 * @param isPremium Whether this article is premium or free to access
 */
@Composable
fun MCDPGArticleAudioEmbed(
    publicationId: String,
    title: String,
    imageUrl: String,
    shareUrl: String,
    isPremium: Boolean
) {
    // Builds the metadata from the separate fields and renders exactly as the metadata overload
    // does.
    ArticleAudioEmbedRoot(
        metadata = MCDPGArticleAudioMetadata(
            publicationId = publicationId,
            title = title,
            imageUrl = imageUrl,
            shareUrl = shareUrl,
            isPremium = isPremium,
        )
    )
}
