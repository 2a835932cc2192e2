package com.zenvafen.core.model.data

/** A teaser's picture: its URL and size. */
data class Picture(val url: String?, val width: Int, val height: Int)

/** A teaser's style: its kind and its text and accent colours. */
data class Style(val type: String?, val textColor: String?, val accentColor: String?)

/** An article as a section lists it (the news API's article item), with what its teasers show. */
data class ArticleItem(
    val id: String? = null,
    val title: String? = null,
    val label: String? = null,
    val introText: String? = null,
    val additionalText: String? = null,
    val publicationDate: String? = null,
    val imageUrl: String? = null,
    val picture: Picture? = null,
    val commentsEnabled: Boolean? = null,
    val commentCount: Int? = null,
    val style: Style? = null,
    val paidContent: Boolean? = null,
    val teaserType: String? = null,
    val video: Boolean? = null,
    val location: String? = null,
    val live: Boolean? = null,
    val advertorial: Boolean? = null,
    val trackingEvents: List<String>? = null,
    val externalUrl: String? = null,
    val detailUrl: String? = null,
) {
    val isLive: Boolean get() = live == true
    val isAdvertorial: Boolean get() = advertorial == true

    companion object {
        fun empty() = ArticleItem()
    }
}
