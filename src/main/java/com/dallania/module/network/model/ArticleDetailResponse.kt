/*
 * Models the article JSON for kotlinx.serialization. A response holds a list of ArticleComponent,
 * a sealed class whose subclass is picked by its @SerialName matching the JSON's type field. Each
 * subclass also reports an ArticleComponentType, so callers can switch on a plain enum. Every
 * field has a default, so missing keys decode to null or an empty list. InlineArticleComponent
 * nests ArticleContent, which lets a collection's articles carry block lists of their own.
 */
package com.dallania.module.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The news API's article detail ("articles/{id}"): the free part of an article that anyone may
 * read; the rest of a paid article comes with [ArticleDetailPaidResponse] ("articles/{id}/paid").
 */
@Serializable
data class ArticleDetailResponse(val articleDetail: ArticleDetail? = null) {
    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/**
 * Every field is optional. A body without components decodes to an empty list, not to null.
 */
@Serializable
data class ArticleDetail(
    val id: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val components: List<ArticleComponent> = emptyList(),
    val share: Share? = null,
)

/** What sharing an article sends: its title and link. */
@Serializable
data class Share(val content: ShareContent? = null)

@Serializable
data class ShareContent(val title: String? = null, val link: String? = null)

/**
 * The paid part has no title, intro or share, only further body blocks.
 */
@Serializable
data class ArticleDetailPaidResponse(val components: List<ArticleComponent> = emptyList())

/**
 * Each constant pairs with one subclass's type getter. Because type is a getter with no backing
 * field, it is never written to JSON or read from it.
 */
enum class ArticleComponentType { INLINE_ARTICLE, PARAGRAPH, SUB_HEADER, PICTURE, INSET, AD, SHARE_BUTTONS, NOTIFICATION_SUGGESTION, PUBLISH_INFO, TTS }

/** One block of an article's body; the JSON's "type" names the block. */
@Serializable
sealed class ArticleComponent {
    abstract val type: ArticleComponentType
}

@Serializable
@SerialName("paragraph")
data class Paragraph(val text: String = "") : ArticleComponent() {
    override val type get() = ArticleComponentType.PARAGRAPH
}

@Serializable
@SerialName("subheader")
data class SubHeader(val text: String = "") : ArticleComponent() {
    override val type get() = ArticleComponentType.SUB_HEADER
}

@Serializable
data class Picture(val url: String? = null, val caption: String? = null, val credit: String? = null)

@Serializable
@SerialName("picture")
data class PictureComponent(val picture: Picture? = null) : ArticleComponent() {
    override val type get() = ArticleComponentType.PICTURE
}

@Serializable
@SerialName("inset")
data class InsetComponent(val components: List<ArticleComponent> = emptyList()) : ArticleComponent() {
    override val type get() = ArticleComponentType.INSET
}

@Serializable
@SerialName("ad")
class AD : ArticleComponent() {
    override val type get() = ArticleComponentType.AD
}

@Serializable
@SerialName("sharebuttons")
class ShareButtons : ArticleComponent() {
    override val type get() = ArticleComponentType.SHARE_BUTTONS
}

@Serializable
@SerialName("notificationsuggestion")
data class NotificationSuggestion(val tags: List<String> = emptyList()) : ArticleComponent() {
    override val type get() = ArticleComponentType.NOTIFICATION_SUGGESTION
}

/** The article read aloud: the place of the article audio player (its clip is found by the article's id). */
@Serializable
@SerialName("tts")
class TTS : ArticleComponent() {
    override val type get() = ArticleComponentType.TTS
}

@Serializable
data class Author(val name: String? = null)

@Serializable
data class ArticleContent(val components: List<ArticleComponent> = emptyList())

/** An article inside a collection (dossier): its place in the list, a preview and the full content. */
@Serializable
@SerialName("inlinearticle")
data class InlineArticleComponent(
    val articleId: String? = null,
    val number: Int? = null,
    val date: String? = null,
    val author: Author? = null,
    val label: String? = null,
    val content: ArticleContent? = null,
    val previewContent: ArticleContent? = null,
) : ArticleComponent() {
    override val type get() = ArticleComponentType.INLINE_ARTICLE
}
